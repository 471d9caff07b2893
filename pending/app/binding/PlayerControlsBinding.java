package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.bratetra.music.ui.widgets.LyricsView;
import com.bratetra.music.ui.widgets.PlayPauseButton;
import com.bratetra.music.ui.widgets.RepeatButton;
import com.bratetra.music.ui.widgets.SkipNextButton;
import com.bratetra.music.ui.widgets.SkipPreviousButton;

import app.music.songflows.PlaybackViewModel;

/**
 * Abstract base for the player controls layout. Subclasses bind playerState into these views.
 */
public abstract class PlayerControlsBinding extends ViewDataBinding {
    public final ImageView artwork;
    public final MaterialCardView artworkCard;
    public final TextView artistView;
    public final ImageView backgroundImage;
    public final View divider;
    public final TextView durationView;
    public final TextView elapsedView;
    public final LyricsView lyricsView;
    public final SkipNextButton nextButton;
    public final ImageView moreButton;
    public final PlayPauseButton playPauseButton;
    public final TextView timeView;
    /**
     * This is the only field that is not final. It is set through setPlayerState and read when
     * bindings run.
     */
    public PlaybackViewModel playerState;
    public final SkipPreviousButton previousButton;
    public final RepeatButton repeatButton;
    public final Slider seekSlider;
    public final ConstraintLayout seekLayout;
    public final FrameLayout progressContainer;
    public final TextView titleView;
    public final ConstraintLayout controlsLayout;
    public final CircularProgressIndicator loadingIndicator;
    public static final int DEFAULT_ID = 0;

    /**
     * Each view argument is stored in the field of the same name, so the order of arguments in a
     * subclass's super call must match this list.
     */
    public PlayerControlsBinding(Object bindingComponent,
                                    View root,
                                    ImageView artwork,
                                    ImageView backgroundImage,
                                    SkipNextButton nextButton,
                                    PlayPauseButton playPauseButton,
                                    SkipPreviousButton previousButton,
                                    RepeatButton repeatButton,
                                    MaterialCardView artworkCard,
                                    ConstraintLayout controlsLayout,
                                    TextView titleView,
                                    TextView artistView,
                                    FrameLayout progressContainer,
                                    CircularProgressIndicator loadingIndicator,
                                    LyricsView lyricsView,
                                    View divider,
                                    TextView timeView,
                                    ConstraintLayout seekLayout,
                                    Slider seekSlider,
                                    TextView elapsedView,
                                    TextView durationView,
                                    ImageView moreButton
                                    ) {
        // The 4 is the number of observable fields tracked for change notifications. A subclass
        // must keep each observed field index within 0 to 3.
        super(bindingComponent, root, 4);
        this.artwork = artwork;
        this.backgroundImage = backgroundImage;
        this.nextButton = nextButton;
        this.playPauseButton = playPauseButton;
        this.previousButton = previousButton;
        this.repeatButton = repeatButton;
        this.artworkCard = artworkCard;
        this.controlsLayout = controlsLayout;
        this.titleView = titleView;
        this.artistView = artistView;
        this.progressContainer = progressContainer;
        this.loadingIndicator = loadingIndicator;
        this.lyricsView = lyricsView;
        this.divider = divider;
        this.timeView = timeView;
        this.seekLayout = seekLayout;
        this.seekSlider = seekSlider;
        this.elapsedView = elapsedView;
        this.durationView = durationView;
        this.moreButton = moreButton;
    }

    /**
     * Implementations should store the model, mark the bindings dirty and request a rebind.
     */
    public abstract void setPlayerState(PlaybackViewModel playbackViewModel);
}
