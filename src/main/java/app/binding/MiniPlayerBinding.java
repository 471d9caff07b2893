/*
 * Binds the mini player bar to a PlaybackViewModel. The UI state flow drives the play/pause and
 * skip-next buttons and whether the progress container and a small icon are shown. The media
 * flow's metadata fills the title text, the artist text and the artwork. The flows are registered
 * under local ids 0 and 1, which onFieldChange turns into dirty bits 0x1 and 0x2; setViewModel
 * sets 0x4 and the constructor sets 0x8. executeBindings takes and clears the bits under the lock
 * and reruns only the sections whose masks match, and button clicks arrive in onClick with source
 * ids 1 and 2.
 */
package app.binding;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.music.songflows.PlaybackViewModel;
import kotlinx.coroutines.flow.StateFlow;
import media.MediaControllerProvider;
import state.PlaybackState;

import com.google.android.gms.internal.ads.or0;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.bratetra.music.ui.widgets.PlayPauseButton;
import com.bratetra.music.ui.widgets.SkipNextButton;

public final class MiniPlayerBinding extends MiniPlayerBindingBase implements callback.ClickListener.ClickCallback {

    /**
     * Slots 8 to 10 are found by id; slots 0 to 7 are located by layout tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 UI state flow, 0x2 media flow, 0x4 view model, 0x8 initial bind.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 3, held here because the base binding takes no parameter for it; shown only while the
     * queue is non-empty.
     */
    public final ImageView artworkIcon;
    /**
     * Source id 2, which onClick sends to skipToNext.
     */
    public final callback.ClickListener skipNextClickListener;
    /**
     * Source id 1, which onClick sends to play/pause.
     */
    public final callback.ClickListener playPauseClickListener;

    static {
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.card_view, 8);
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.text_container, 9);
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.progress_bar, 10);
    }

    public MiniPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // The mapped array has 11 slots, indices 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 11, sViewsWithIds));
    }

    // Maps the view tree once and hands the views to the base binding.
    private MiniPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (PlayPauseButton) bindings[6]
            , (SkipNextButton) bindings[7]
            , (View) bindings[2]
            , (LinearProgressIndicator) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            );
        this.playPauseButton.setTag(null);
        this.skipNextButton.setTag(null);
        this.progressContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Assigned after super because the base constructor does not receive this view.
        this.artworkIcon = (ImageView) bindings[3];
        this.artworkIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.artwork.setTag(null);
        root.setTag(yt.music.player.app.mp3.lyrics.app.R.id.dataBinding, this);
        skipNextClickListener = new callback.ClickListener(this, 2);
        playPauseClickListener = new callback.ClickListener(this, 1);
        // Only 0x8 is set, yet every section runs on the first pass because masks 0xd and 0xe both
        // include it.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = false;
        // Local id 0 is the UI state flow and 1 is the media flow, matching the registrations in
        // executeBindings. Other local ids are ignored, and only field id 0 marks a change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeMediaIdFlow(fieldId);
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    public final boolean onChangeMediaIdFlow(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(PlaybackViewModel ViewModel) {
        this.playerViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model makes the next pass re-register both
            // flows.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlaybackViewModel playerViewModel = this.playerViewModel;
        boolean stateFlowPlaybackStateFlagsLongNull = false;
        int stateFlowPlaybackStatePlayStateIntInt2 = 0;
        MediaMetadataCompat mediaIdFlowValue = null;
        boolean stateFlowPlaybackStateQueueSizeInt0 = false;
        StateFlow stateFlow = null;
        long stateFlowPlaybackStateFlagsLong32long0 = 0;
        int stateFlowPlaybackStateQueueSize = 0;
        StateFlow mediaIdFlow = null;
        long stateFlowPlaybackStateFlagsLong = 0;
        String mediaIdFlowMetadataStringArtStrToString = null;
        CharSequence mediaIdFlowMetadataStringTitStrToString = null;
        int stateFlowPlaybackStateQueueSizeInt0ViewVISIBLEViewGONE = 0;
        PlaybackState stateFlowValue = null;
        CharSequence mediaIdFlowMetadataStringArtistStrToString = null;

        if (((dirtyFlags & 0xfL) != 0)) {


            // 0xd combines the state bit 0x1, the view-model bit 0x4 and the initial bit 0x8.
            if (((dirtyFlags & 0xdL) != 0)) {
                    stateFlow = (playerViewModel != null) ? playerViewModel.getUiState() : null;
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);


                    stateFlowValue = ((stateFlow != null) ? (PlaybackState) stateFlow.getValue() : null);


                // A missing view model, flow or value resets state, actions and queue size to 0,
                // which hides the progress container and the icon.
                if (stateFlowValue != null) {
                    stateFlowPlaybackStatePlayStateIntInt2 = stateFlowValue.state;
                    stateFlowPlaybackStateFlagsLong = stateFlowValue.actions;
                    stateFlowPlaybackStateQueueSize = stateFlowValue.queueSize;
                } else {
                    stateFlowPlaybackStateFlagsLong = 0L;
                    stateFlowPlaybackStateQueueSize = 0;
                    stateFlowPlaybackStatePlayStateIntInt2 = 0;
                }


                    // Only bit 32 of the actions matters. Example: actions 48 gives 48 & 32 = 32,
                    // so true; actions 16 gives 0, so false.
                    stateFlowPlaybackStateFlagsLong32long0 = ((stateFlowPlaybackStateFlagsLong) & (32L));
                    stateFlowPlaybackStateQueueSizeInt0 = ((stateFlowPlaybackStateQueueSize) != (0));
                if((dirtyFlags & 0xdL) != 0) {
                    if(stateFlowPlaybackStateQueueSizeInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    stateFlowPlaybackStateFlagsLongNull = stateFlowPlaybackStateFlagsLong32long0 != 0L;


                    // Example: a queue size of 3 gives VISIBLE; 0 gives GONE, which also removes
                    // the views from layout.
                    stateFlowPlaybackStateQueueSizeInt0ViewVISIBLEViewGONE = ((stateFlowPlaybackStateQueueSizeInt0) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xe combines the media bit 0x2, the view-model bit 0x4 and the initial bit 0x8.
            if (((dirtyFlags & 0xeL) != 0)) {
                    mediaIdFlow = (playerViewModel != null) ? playerViewModel.getMediaIdFlow() : null;
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, mediaIdFlow);


                    mediaIdFlowValue = (mediaIdFlow != null) ? (MediaMetadataCompat) mediaIdFlow.getValue() : null;
                // Without metadata, artist, title and icon URI all stay null and are passed on as
                // null.
                if ((mediaIdFlowValue) != (null)) {
                    // Artist goes to subtitleText and title to titleText, both read as
                    // CharSequence; the display-icon URI is read as a String for the artwork.
                    mediaIdFlowMetadataStringArtistStrToString = (mediaIdFlowValue).getText("android.media.metadata.ARTIST");
                    mediaIdFlowMetadataStringTitStrToString = (mediaIdFlowValue).getText("android.media.metadata.TITLE");
                    mediaIdFlowMetadataStringArtStrToString = (mediaIdFlowValue).getString("android.media.metadata.DISPLAY_ICON_URI");
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on the initial bind.
            this.playPauseButton.setOnClickListener(playPauseClickListener);
            this.skipNextButton.setOnClickListener(skipNextClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            or0.D(this.playPauseButton, stateFlowPlaybackStatePlayStateIntInt2);
            or0.B(this.skipNextButton, stateFlowPlaybackStateFlagsLongNull);
            // Both views share one visibility value, so they appear and disappear together.
            this.progressContainer.setVisibility(stateFlowPlaybackStateQueueSizeInt0ViewVISIBLEViewGONE);
            this.artworkIcon.setVisibility(stateFlowPlaybackStateQueueSizeInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, mediaIdFlowMetadataStringArtistStrToString);
            TextViewBindingAdapter.setText(this.titleText, mediaIdFlowMetadataStringTitStrToString);
            ImageView artwork = this.artwork;
            // The corner radius and size come from dimension resources in pixels, read from the
            // artwork view's own resources.
            or0.C(artwork, mediaIdFlowMetadataStringArtStrToString, artwork.getResources().getDimension(yt.music.player.app.mp3.lyrics.app.R.dimen.thumbnail_radius), null, null, this.artwork.getResources().getDimension(yt.music.player.app.mp3.lyrics.app.R.dimen.list_thumbnail_size), null);
        }
    }

        @Override
        public final void onClick(int sourceId) {
            // Source 1 is play/pause and 2 is skip-next; any other id does nothing. Both need a
            // view model to be set, and skipping also needs non-null transport controls from the
            // provider.
            if (sourceId != 1) {
                if (sourceId == 2) {
                    PlaybackViewModel playerViewModel = this.playerViewModel;
                    if (playerViewModel != null) {
                        MediaControllerCompat.TransportControls controls = MediaControllerProvider.transportControls();
                        if (controls != null) {
                            controls.skipToNext();
                        }
                    }
                }
            } else {
                PlaybackViewModel playerViewModel = this.playerViewModel;
                if (playerViewModel != null) {
                    // Called statically; the view-model instance is only checked for null.
                    PlaybackViewModel.togglePlayPause();
                }
            }
        }
}
