/*
 * Binds the expanded player screen to a PlaybackViewModel in three ways: a show-lyrics preference
 * sets the repeat button's alpha, the UI state flow's shuffle mode animates the shuffle button,
 * and the media flow's string becomes the subtitle text. Setters and observed values only OR bits
 * into mDirtyFlags and call requestRebind. executeBindings later takes and clears those bits under
 * the lock and refreshes only the views whose bits are set. The three observed values are
 * registered under local ids 0, 1 and 2, which onFieldChange turns back into bits 0x1, 0x2 and
 * 0x4. A shuffle-button click goes through clickListener to onClick, which toggles shuffle on the
 * shared media controller.
 */
package app.binding;

import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.music.songflows.PlaybackViewModel;
import kotlinx.coroutines.flow.StateFlow;
import app.prefs.ObservablePref;
import graphics.AnimatedToggleDrawable;
import media.MediaControllerProvider;
import state.PlaybackState;

import com.bratetra.music.ui.widgets.ShuffleButton;

public final class ExpandedPlayerBinding extends QueueBindingBase implements callback.ClickListener.ClickCallback {

    /**
     * Maps layout ids to binding slots 4 to 11; slots 0 to 3 have no entry here and are located by
     * their layout tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 show-lyrics preference, 0x2 UI state flow, 0x4 media flow, 0x8 view model, 0x10
     * initial bind. Starts with every bit set, and the constructor then narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;
    /**
     * Reports clicks with source id 1 to onClick; it is attached to the shuffle button only on a
     * pass where bit 0x10 is set.
     */
    public final callback.ClickListener clickListener;

    static {
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.content, 4);
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.queue_info, 5);
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.recycler_view, 6);
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.btn_collapse, 7);
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.action_bar, 8);
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.btn_queue, 9);
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.btn_add_to_library, 10);
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.btn_more, 11);
    }

    public ExpandedPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the mapped array, slots 0 to 11, which covers the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 12, sViewsWithIds));
    }

    // Maps the view tree once and hands the views to the base binding.
    private ExpandedPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (ShuffleButton) bindings[2]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[6]
            );
        // The views found by tag (slots 0 to 3) have those tags cleared now that mapping is done.
        this.repeatButton.setTag(null);
        this.shuffleButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // looked up from the view.
        root.setTag(yt.music.player.app.mp3.lyrics.app.R.id.dataBinding, this);
        clickListener = new callback.ClickListener(this, 1);
        // Setting only 0x10 still refreshes every view on the first pass, because each mask tested
        // in executeBindings includes 0x10.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x10, counts as pending until executeBindings
            // zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = false;
        // Local id 0 is the show-lyrics preference registered in executeBindings, 1 is the UI
        // state flow and 2 is the media flow; any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeTitleFlow(fieldId);
            }
            return onChangeStateFlow(fieldId);
        }
        // Only field id 0 marks a change; any other id returns false and nothing is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    /**
     * Sets bit 0x2 so the next pass rereads the UI state and re-evaluates the shuffle button.
     */
    public final boolean onChangeStateFlow(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x4 so the next pass rereads the media flow and resets the subtitle text.
     */
    public final boolean onChangeTitleFlow(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(PlaybackViewModel ViewModel) {
        this.playerViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new view model makes the next pass re-register
            // and reread every observed value.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the same lock means a change flagged during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlaybackViewModel playerViewModel = this.playerViewModel;
        float viewModelShowLyricsPrefInt0Float0Float1ViewDataBindingSDK11 = 0.0f;
        int viewModelStateFlowPlaybackStateRepeatMode = 0;
        PlaybackState viewModelStateFlowValue = null;
        StateFlow viewModelStateFlow = null;
        StateFlow viewModelTitleFlow = null;
        ObservablePref<Boolean> viewModelShowLyricsPref = null;
        Boolean viewModelShowLyricsPrefKValue = null;
        boolean viewModelShowLyricsPrefInt0 = false;
        String viewModelTitleFlowValue = null;

        if (((dirtyFlags & 0x1fL) != 0)) {


            // 0x19 combines the preference bit 0x1, the view-model bit 0x8 and the initial bit
            // 0x10.
            if (((dirtyFlags & 0x19L) != 0)) {
                    viewModelShowLyricsPref = (playerViewModel != null) ? playerViewModel.getShowLyricsPref() : null;
                    // Registering under local id 0 moves the observation to the current preference
                    // object, so its later changes reach onFieldChange with local id 0.
                    updateLiveDataRegistration(0, viewModelShowLyricsPref);
                    viewModelShowLyricsPrefKValue = (viewModelShowLyricsPref != null) ? viewModelShowLyricsPref.getValue() : null;

                    // A missing preference or a null value counts as false.
                    viewModelShowLyricsPrefInt0 = ((viewModelShowLyricsPrefKValue) == (null))? (false) : (((viewModelShowLyricsPrefKValue)));
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelShowLyricsPrefInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // Example: a preference of true gives alpha 1.0; false or missing gives 0.5.
                    viewModelShowLyricsPrefInt0Float0Float1ViewDataBindingSDK11 = ((viewModelShowLyricsPrefInt0) ? (1.0f) : (0.5f));
            }
            // 0x1a combines the state bit 0x2, the view-model bit 0x8 and the initial bit 0x10.
            if (((dirtyFlags & 0x1aL) != 0)) {


                    viewModelStateFlow = (playerViewModel != null) ? playerViewModel.getUiState() : null;
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelStateFlow);


                    viewModelStateFlowValue = ((viewModelStateFlow != null) ? (PlaybackState) viewModelStateFlow.getValue() : null);


                    // With no view model or no state value, the shuffle mode falls back to 0, which
                    // the shuffle button treats as inactive.
                    viewModelStateFlowPlaybackStateRepeatMode = (viewModelStateFlowValue != null) ? (viewModelStateFlowValue.shuffleMode) : (0);
            }
            // 0x1c combines the media bit 0x4, the view-model bit 0x8 and the initial bit 0x10; a
            // missing view model or flow leaves the text value null.
            if (((dirtyFlags & 0x1cL) != 0)) {


                    viewModelTitleFlow = (playerViewModel != null) ? playerViewModel.getMediaFlow() : null;
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelTitleFlow);


                    viewModelTitleFlowValue = (viewModelTitleFlow != null) ? (String) viewModelTitleFlow.getValue() : null;
            }
        }
        // The alpha is applied only on API level 11 and above.
        if ((dirtyFlags & 0x19L) != 0 && ViewDataBinding.SDK_INT >= 11) {
                this.repeatButton.setAlpha(viewModelShowLyricsPrefInt0Float0Float1ViewDataBindingSDK11);
        }
        // The listener is attached only on the initial bind; later passes leave it in place.
        if ((dirtyFlags & 0x10L) != 0) {

            this.shuffleButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Modes -1 and 0 switch the button off, modes 1 and 2 switch it on, and any other
            // value leaves it as it is. Example: mode 2 while inactive sets active and starts the
            // toggle drawable; mode 2 again does nothing.
            ShuffleButton shuffleButton = this.shuffleButton;
            // The icon animates only when the active state actually changes.
            if (viewModelStateFlowPlaybackStateRepeatMode != -1 && viewModelStateFlowPlaybackStateRepeatMode != 0) {
                if ((viewModelStateFlowPlaybackStateRepeatMode == 1 || viewModelStateFlowPlaybackStateRepeatMode == 2) && !shuffleButton.active) {
                    shuffleButton.active = true;
                    // Both directions reuse the button's toggle drawable; only the active field
                    // tells them apart.
                    AnimatedToggleDrawable drawable = shuffleButton.toggleDrawable;
                    shuffleButton.setImageDrawable(drawable);
                    drawable.start();
                }
            } else if (shuffleButton.active) {
                shuffleButton.active = false;
                AnimatedToggleDrawable drawable = shuffleButton.toggleDrawable;
                shuffleButton.setImageDrawable(drawable);
                drawable.start();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelTitleFlowValue);
        }
    }

        /**
         * No source id is checked because clickListener is the only listener. Shuffle is toggled
         * between 0 and 1 on the shared controller: 0 becomes 1 and 1 becomes 0. Any other mode, a
         * missing view model or a missing controller does nothing.
         */
        @Override
        public final void onClick(int sourceId) {
            PlaybackViewModel playerViewModel = this.playerViewModel;
            if (playerViewModel != null) {
                MediaControllerCompat controller = MediaControllerProvider.mediaController;
                if (controller != null) {
                    int shuffleMode = controller.getShuffleMode();
                    if (shuffleMode != 0) {
                        if (shuffleMode == 1) {
                            MediaControllerCompat.TransportControls controls = controller.getTransportControls();
                            Bundle bundle = new Bundle();
                            // The mode is put into a Bundle under the session's shuffle-mode key
                            // and read straight back, so the value passed on is 0.
                            bundle.putInt("android.support.v4.media.session.action.ARGUMENT_SHUFFLE_MODE", 0);
                            controls.setShuffleMode(bundle.getInt("android.support.v4.media.session.action.ARGUMENT_SHUFFLE_MODE"));
                        }
                    } else {
                        MediaControllerCompat.TransportControls controls = controller.getTransportControls();
                        Bundle bundle = new Bundle();
                        // Same round trip with 1, which turns shuffle on.
                        bundle.putInt("android.support.v4.media.session.action.ARGUMENT_SHUFFLE_MODE", 1);
                        controls.setShuffleMode(bundle.getInt("android.support.v4.media.session.action.ARGUMENT_SHUFFLE_MODE"));
                    }
                }
            }
        }
}
