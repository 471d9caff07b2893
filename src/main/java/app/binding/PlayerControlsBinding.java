/*
 * Abstract base for the player controls sheet binding. It holds the sheet's views as final fields,
 * plus a protected playerState that a generated subclass sets through setPlayerState. Several
 * accessors hand out views under names that differ from their fields, and inflate builds the
 * concrete binding from the bottom_controls_sheet layout through DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import yt.music.player.app.mp3.lyrics.app.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.bratetra.music.ui.widgets.LyricsView;
import com.bratetra.music.ui.widgets.PlayPauseButton;
import com.bratetra.music.ui.widgets.RepeatButton;
import com.bratetra.music.ui.widgets.SkipNextButton;
import com.bratetra.music.ui.widgets.SkipPreviousButton;

import app.music.songflows.PlaybackViewModel;

public abstract class PlayerControlsBinding extends ViewDataBinding {
    public final ImageView favoriteButton;
    public final MaterialCardView artworkCard;
    public final TextView errorText;
    public final ImageView lyricsIcon;
    public final View errorOverlay;
    public final TextView titleText;
    public final TextView artistText;
    public final LyricsView lyricsView;
    public final SkipNextButton skipNextButton;
    public final ImageView artworkImage;
    public final PlayPauseButton playPauseButton;
    public final TextView timeView;
    /**
     * getPlayerState returns this field as is, so it is null until a subclass stores a view model
     * here.
     */
    protected PlaybackViewModel playerState;
    public final SkipPreviousButton skipPreviousButton;
    public final RepeatButton repeatButton;
    public final Slider seekSlider;
    public final ConstraintLayout seekLayout;
    public final FrameLayout bannerContainer;
    public final TextView durationText;
    public final ConstraintLayout cardViewContainer;
    public final CircularProgressIndicator progressIndicator;
    public static final int DEFAULT_ID = 0;

    /**
     * Subclasses must pass the views in this parameter order, which is not the field order; many
     * parameters share a type such as ImageView, TextView or ConstraintLayout, so a swap compiles
     * but binds the wrong view.
     */
    public PlayerControlsBinding(Object bindingComponent,
                                    View root,
                                    ImageView favoriteButton,
                                    ImageView lyricsIcon,
                                    SkipNextButton skipNextButton,
                                    PlayPauseButton playPauseButton,
                                    SkipPreviousButton skipPreviousButton,
                                    RepeatButton repeatButton,
                                    MaterialCardView artworkCard,
                                    ConstraintLayout cardViewContainer,
                                    TextView durationText,
                                    TextView errorText,
                                    FrameLayout bannerContainer,
                                    CircularProgressIndicator progressIndicator,
                                    LyricsView lyricsView,
                                    View errorOverlay,
                                    TextView timeView,
                                    ConstraintLayout seekLayout,
                                    Slider seekSlider,
                                    TextView artistText,
                                    TextView titleText,
                                    ImageView artworkImage
                                    ) {
        // The 4 tells ViewDataBinding to reserve four local field slots for observables the
        // subclass watches, so its onFieldChange can receive indexes 0 to 3.
        super(bindingComponent, root, 4);
        this.favoriteButton = favoriteButton;
        this.lyricsIcon = lyricsIcon;
        this.skipNextButton = skipNextButton;
        this.playPauseButton = playPauseButton;
        this.skipPreviousButton = skipPreviousButton;
        this.repeatButton = repeatButton;
        this.artworkCard = artworkCard;
        this.cardViewContainer = cardViewContainer;
        this.durationText = durationText;
        this.errorText = errorText;
        this.bannerContainer = bannerContainer;
        this.progressIndicator = progressIndicator;
        this.lyricsView = lyricsView;
        this.errorOverlay = errorOverlay;
        this.timeView = timeView;
        this.seekLayout = seekLayout;
        this.seekSlider = seekSlider;
        this.artistText = artistText;
        this.titleText = titleText;
        this.artworkImage = artworkImage;
    }

    /**
     * getPlayerState only reflects the argument if the implementation assigns it to playerState.
     */
    public abstract void setPlayerState(PlaybackViewModel playbackViewModel);

    public PlaybackViewModel getPlayerState() {
        return playerState;
    }

    /** The title, as the player fragment calls it. */
    public TextView getDurationView() {
        // Returns titleText, not durationText; getTotalTimeView is the accessor for durationText.
        return titleText;
    }

    /** The artist, as the player fragment calls it. */
    public TextView getElapsedView() {
        // Returns artistText; no accessor in this class returns timeView.
        return artistText;
    }

    /** The like button, as the player fragment calls it. */
    public ImageView getArtwork() {
        // Returns favoriteButton, not artworkImage, which is reachable only through its public
        // field.
        return favoriteButton;
    }

    /** The image shown with the lyrics, which the player fragment uses as its "back" button. */
    public ImageView getBackgroundImage() {
        return lyricsIcon;
    }

    /** The item's total time. */
    public TextView getTotalTimeView() {
        return durationText;
    }

    /** Inflates bottom_controls_sheet (the variant for the current configuration) and makes its binding. */
    public static PlayerControlsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result type is inferred from the return type, so the layout's generated binding must
        // extend PlayerControlsBinding or a ClassCastException follows; with attachToRoot true the
        // inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.bottom_controls_sheet, root, attachToRoot);
    }
}
