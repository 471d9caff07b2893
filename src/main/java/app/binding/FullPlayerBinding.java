/*
 * Binds a playback view model to the full player screen. It observes the model's metadata flow,
 * lyrics flow, show-lyrics preference and UI-state flow, and sets a bit in dirtyFlags when any of
 * them or the model itself changes. executeBindings then recomputes text, visibility and button
 * state only for the views whose inputs changed. The four transport buttons share one
 * ClickCallback, and each ClickListener carries an id that onClick maps to a transport action.
 * Input bits are 1 metadata, 2 lyrics, 4 show-lyrics, 8 UI state, 0x10 view model and 0x20 initial
 * bind.
 */
package app.binding;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.gms.internal.ads.or0;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.bratetra.music.ui.widgets.LyricsView;
import com.bratetra.music.ui.widgets.PlayPauseButton;
import com.bratetra.music.ui.widgets.RepeatButton;
import com.bratetra.music.ui.widgets.SkipNextButton;
import com.bratetra.music.ui.widgets.SkipPreviousButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import format.TimeFormatter;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.song.model.LyricsRequest;
import media.MediaControllerProvider;
import app.music.songflows.PlaybackViewModel;
import app.prefs.ObservablePref;
import state.PlaybackState;
import yt.music.player.app.mp3.lyrics.app.R;

public final class FullPlayerBinding extends PlayerControlsBinding implements ClickListener.ClickCallback {
    /**
     * Maps layout view ids that have no binding expression to slots 16–21 of the array that
     * mapBindings returns, so the constructor can pick those views by index.
     */
    public static final SparseIntArray VIEW_ID_KEYS;
    /**
     * Pending-work bit set, read and written only under synchronized(this). Bits 0x01–0x20 are
     * inputs. Higher bits are set only inside executeBindings, to record which way each
     * conditional went during that pass.
     */
    public long dirtyFlags;
    public final ConstraintLayout containerLayout;
    public final ClickListener previousListener;
    public final ClickListener repeatListener;
    public final ClickListener nextListener;
    public final ClickListener playPauseListener;

    static {
        VIEW_ID_KEYS = new SparseIntArray();
        VIEW_ID_KEYS.put(R.id.card_view_container, 16);
        VIEW_ID_KEYS.put(R.id.error_icon, 17);
        VIEW_ID_KEYS.put(R.id.includes, 18);
        VIEW_ID_KEYS.put(R.id.slider, 19);
        VIEW_ID_KEYS.put(R.id.position, 20);
        VIEW_ID_KEYS.put(R.id.btn_favorite, 21);
    }

    public FullPlayerBinding(DataBindingComponent bindingComponent, View view) {
        // 22 is the size of the view array: slots 0–21, one per view the constructor casts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(view, 22, VIEW_ID_KEYS));
    }

    private FullPlayerBinding(DataBindingComponent bindingComponent, View view, Object[] m) {
        super(bindingComponent, view, (ImageView) m[21], (ImageView) m[8], (SkipNextButton) m[14],
                (PlayPauseButton) m[13], (SkipPreviousButton) m[12], (RepeatButton) m[15], (MaterialCardView) m[1],
                (ConstraintLayout) m[16], (TextView) m[11], (TextView) m[5], (FrameLayout) m[18],
                (CircularProgressIndicator) m[6], (LyricsView) m[7], (View) m[3], (TextView) m[20], null,
                (Slider) m[19], (TextView) m[10], (TextView) m[9], (ImageView) m[2]);
        // All bits stay dirty while the views are set up; the value is replaced with the single
        // initial-bind bit below.
        dirtyFlags = -1L;
        // Each bound view's tag is reset to null once mapBindings has located it.
        lyricsIcon.setTag(null);
        skipNextButton.setTag(null);
        playPauseButton.setTag(null);
        skipPreviousButton.setTag(null);
        repeatButton.setTag(null);
        artworkCard.setTag(null);
        durationText.setTag(null);
        errorText.setTag(null);
        progressIndicator.setTag(null);
        lyricsView.setTag(null);
        errorOverlay.setTag(null);
        LinearLayout linearLayout = (LinearLayout) m[0];
        linearLayout.setTag(null);
        containerLayout = (ConstraintLayout) m[4];
        containerLayout.setTag(null);
        artistText.setTag(null);
        titleText.setTag(null);
        artworkImage.setTag(null);
        // Storing the binding under R.id.dataBinding lets code that holds the root view get back
        // to this binding.
        view.setTag(R.id.dataBinding, this);
        // The number given to each ClickListener is the sourceId that onClick receives: 1
        // previous, 2 play/pause, 3 next, 4 repeat.
        previousListener = new ClickListener(this, 1);
        repeatListener = new ClickListener(this, 4);
        nextListener = new ClickListener(this, 3);
        playPauseListener = new ClickListener(this, 2);
        // Only bit 0x20 is left set. The first executeBindings therefore attaches the click
        // listeners, and because 0x20 falls inside every 0x3f-family mask, it also computes every
        // view once.
        synchronized (this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 metadata flow, 1 lyrics flow, 2
        // show-lyrics preference, 3 UI-state flow. Only fieldId 0, a whole-value change, marks a
        // bit, and returning true asks the framework to rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onLyricsFlowChange(fieldId);
            case 2:
                return onShowLyricsPrefChange(fieldId);
            case 3:
                return onUiStateChange(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock. A change that arrives during the
            // pass sets a fresh bit and triggers another pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        PlaybackViewModel playbackViewModel = playerState;
        CharSequence artist;
        boolean isShowingLyrics;
        int stateCode;
        boolean isBuffering;
        String errorMessage;
        int repeatMode;
        int errorVisibility;
        boolean canSkipNext;
        int moreButtonVisibility;
        CharSequence title;
        long duration;
        String iconUri;
        if ((flags & 0x3fL) != 0L) {
            MediaMetadataCompat metadata = null;
            // 0x31 means metadata, view model or initial bind. Registering again on each such pass
            // moves slot 0 onto the current model's flow; a null model leaves it with a null flow.
            if ((flags & 0x31L) != 0L) {
                StateFlow metadataFlow = null;
                if (playbackViewModel != null) {
                    metadataFlow = playbackViewModel.getMediaIdFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, metadataFlow);
                metadata = metadataFlow != null ? (MediaMetadataCompat) metadataFlow.getValue() : null;
            }
            if (metadata != null) {
                iconUri = metadata.getString("android.media.metadata.DISPLAY_ICON_URI");
                artist = metadata.getText("android.media.metadata.ARTIST");
                title = metadata.getText("android.media.metadata.TITLE");
                // A missing duration key yields 0, which is formatted like any other length.
                duration = metadata.getBundle().getLong("android.media.metadata.DURATION", 0L);
            } else {
                duration = 0L;
                iconUri = null;
                title = null;
                artist = null;
            }
            // 0x3e means any input except a metadata-only change.
            if ((flags & 0x3eL) != 0L) {
                ObservablePref<Boolean> showLyricsPref = null;
                StateFlow uiState = null;
                if (playbackViewModel != null) {
                    showLyricsPref = playbackViewModel.getShowLyricsPref();
                    uiState = playbackViewModel.getUiState();
                }
                updateLiveDataRegistration(2, showLyricsPref);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, uiState);
                Boolean showLyrics = showLyricsPref != null ? showLyricsPref.getValue() : null;
                PlaybackState playbackState = uiState != null ? (PlaybackState) uiState.getValue() : null;
                isShowingLyrics = showLyrics != null && showLyrics;
                // Each branch bit records the value of isShowingLyrics (for example 0x80 vs 0x40,
                // 0x8000 vs 0x4000), and later masks test these bits. With showLyrics true, 0x80
                // and 0x8000 get set, which enables the lyrics-flow read and the notInError test
                // below, so these lines must come before them.
                if ((flags & 0x3eL) != 0L) {
                    flags |= isShowingLyrics ? 0x80L : 0x40L;
                }
                if ((flags & 0x3cL) != 0L) {
                    flags |= isShowingLyrics ? 0x8000L : 0x4000L;
                }
                if ((flags & 0x34L) != 0L) {
                    flags |= isShowingLyrics ? 524288L : 262144L;
                }
                if ((flags & 0x3eL) != 0L) {
                    flags |= isShowingLyrics ? 0x200000L : 0x100000L;
                }
                // A null UI state counts as state 0: neither buffering nor error.
                stateCode = playbackState != null ? playbackState.state : 0;
                // 8 and 0 are View.GONE and View.VISIBLE, so artworkImage is hidden while lyrics
                // are shown.
                moreButtonVisibility = (flags & 0x34L) != 0L && isShowingLyrics ? 8 : 0;
                // 6 is PlaybackStateCompat.STATE_BUFFERING
                isBuffering = stateCode == 6;
                if ((flags & 0x3eL) != 0L) {
                    flags |= isBuffering ? 0x800L : 0x400L;
                }
                // 0x38 means UI state, view model or initial bind. A change only to show-lyrics or
                // to lyrics leaves the error and button values untouched.
                long errorFlags = flags & 0x38L;
                if (errorFlags != 0L) {
                    int errorCode;
                    long actions;
                    if (playbackState != null) {
                        repeatMode = playbackState.repeatMode;
                        errorCode = playbackState.errorCode;
                        actions = playbackState.actions;
                        errorMessage = playbackState.errorMessage;
                    } else {
                        repeatMode = 0;
                        errorCode = 0;
                        errorMessage = null;
                        actions = 0L;
                    }
                    boolean hasError = errorCode != 0;
                    if (errorFlags != 0L) {
                        flags |= hasError ? 131072L : 65536L;
                    }
                    // Any non-zero errorCode shows the error overlay and container; errorCode 0
                    // gives 8 (GONE).
                    errorVisibility = hasError ? 0 : 8;
                    // 0x20 is PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                    canSkipNext = (actions & 0x20L) != 0L;
                } else {
                    repeatMode = 0;
                    errorVisibility = 0;
                    errorMessage = null;
                    canSkipNext = false;
                }
            } else {
                repeatMode = 0;
                errorVisibility = 0;
                isShowingLyrics = false;
                errorMessage = null;
                stateCode = 0;
                isBuffering = false;
                canSkipNext = false;
                moreButtonVisibility = 0;
            }
        } else {
            duration = 0L;
            repeatMode = 0;
            errorVisibility = 0;
            isShowingLyrics = false;
            title = null;
            iconUri = null;
            artist = null;
            errorMessage = null;
            stateCode = 0;
            isBuffering = false;
            canSkipNext = false;
            moreButtonVisibility = 0;
        }
        // 7 is PlaybackStateCompat.STATE_ERROR
        boolean notInError = (flags & 0x8000L) != 0L && stateCode != 7;
        boolean loadingVisible;
        boolean hasLyrics;
        // 0x200080 is set only when lyrics are shown on this pass. When lyrics are hidden, the
        // lyrics flow is neither read nor registered again.
        if ((flags & 0x200080L) != 0L) {
            StateFlow lyricsFlow = null;
            if (playbackViewModel != null) {
                lyricsFlow = playbackViewModel.getLyricsFlow();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, lyricsFlow);
            LyricsRequest lyricsRequest = lyricsFlow != null ? (LyricsRequest) lyricsFlow.getValue() : null;
            // A shown lyrics pane with no request yet is a loading candidate; a shown pane with a
            // request counts as having lyrics.
            loadingVisible = (flags & 0x80L) != 0L && lyricsRequest == null;
            hasLyrics = (flags & 0x200000L) != 0L && lyricsRequest != null;
        } else {
            loadingVisible = false;
            hasLyrics = false;
        }
        // The pending-lyrics spinner is kept only while lyrics are shown and the player is not
        // buffering (bit 0x400). Buffering turns the spinner on separately below.
        if ((flags & 0x400L) == 0L || !isShowingLyrics) {
            loadingVisible = false;
        }
        long cardFlags = flags & 0x3cL;
        int artworkCardVisibility;
        int backgroundVisibility;
        if (cardFlags != 0L) {
            // Lyrics take over the card area only when they are shown and the player is not in
            // error. For example, showLyrics true with state 7 leaves the artwork card visible and
            // hides lyricsIcon.
            boolean lyricsActive = isShowingLyrics ? notInError : false;
            if (cardFlags != 0L) {
                if (lyricsActive) {
                    flags = flags | 0x2000L | 8388608L;
                } else {
                    flags = flags | 0x1000L | 4194304L;
                }
            }
            artworkCardVisibility = lyricsActive ? 8 : 0;
            backgroundVisibility = lyricsActive ? 0 : 8;
        } else {
            backgroundVisibility = 0;
            artworkCardVisibility = 0;
        }
        long lyricsFlags = flags & 0x3eL;
        if (lyricsFlags != 0L) {
            if (!isShowingLyrics) {
                hasLyrics = false;
            }
            if (lyricsFlags != 0L) {
                flags |= hasLyrics ? 0x200L : 0x100L;
            }
        } else {
            hasLyrics = false;
        }
        long loadingFlags = flags & 0x3eL;
        if (loadingFlags != 0L) {
            // Buffering shows the progress indicator whether or not lyrics are shown.
            if (isBuffering) {
                loadingVisible = true;
            }
            if (loadingFlags != 0L) {
                flags |= loadingVisible ? 134217728L : 67108864L;
            }
        } else {
            loadingVisible = false;
        }
        // Bit 0x200 means lyrics exist, so notInError depends only on the state from here on.
        if ((flags & 0x200L) != 0L) {
            notInError = stateCode != 7;
        }
        long lyricsViewFlags = flags & 0x3eL;
        int lyricsVisibility;
        // lyricsView becomes visible only when lyrics are shown, a request exists and the state is
        // not 7. For example, with a request present, state 3 gives VISIBLE (0) and state 7 gives
        // GONE (8).
        if (lyricsViewFlags != 0L) {
            if (!hasLyrics) {
                notInError = false;
            }
            if (lyricsViewFlags != 0L) {
                flags |= notInError ? 33554432L : 16777216L;
            }
            lyricsVisibility = notInError ? 0 : 8;
        } else {
            lyricsVisibility = 0;
        }
        if ((flags & 0x3cL) != 0L) {
            lyricsIcon.setVisibility(backgroundVisibility);
            artworkCard.setVisibility(artworkCardVisibility);
        }
        // The listeners never change, so they are attached only on the initial-bind pass.
        if ((flags & 0x20L) != 0L) {
            skipNextButton.setOnClickListener(nextListener);
            playPauseButton.setOnClickListener(playPauseListener);
            skipPreviousButton.setOnClickListener(previousListener);
            repeatButton.setOnClickListener(repeatListener);
        }
        if ((flags & 0x38L) != 0L) {
            or0.B(skipNextButton, canSkipNext);
            or0.D(playPauseButton, stateCode);
            repeatButton.setState(repeatMode);
            TextViewBindingAdapter.setText(errorText, errorMessage);
            errorOverlay.setVisibility(errorVisibility);
            containerLayout.setVisibility(errorVisibility);
        }
        if ((flags & 0x31L) != 0L) {
            // The duration comes from the metadata DURATION key, which holds milliseconds by the
            // MediaMetadata convention.
            durationText.setText(TimeFormatter.formatDuration(Long.valueOf(duration)));
            TextViewBindingAdapter.setText(artistText, artist);
            TextViewBindingAdapter.setText(titleText, title);
            or0.C(artworkImage, iconUri, null, null, null, 512.0F, null);
        }
        if ((flags & 0x3eL) != 0L) {
            // Alpha is used rather than visibility, so the indicator keeps its place in the layout
            // while it is hidden.
            if (ViewDataBinding.SDK_INT >= 11) {
                progressIndicator.setAlpha(loadingVisible ? 1.0f : 0.0f);
            }
            lyricsView.setVisibility(lyricsVisibility);
        }
        if ((flags & 0x34L) != 0L) {
            artworkImage.setVisibility(moreButtonVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void setPlayerState(PlaybackViewModel playerViewModel) {
        // The 0x10 bit makes the next pass register all four sources again on the new model, or
        // with null sources if the model is null.
        this.playerState = playerViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    /**
     * Like onUiStateChange and onShowLyricsPrefChange, this marks its input bit only for a
     * whole-value change (fieldId 0).
     */
    public final boolean onLyricsFlowChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onUiStateChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    public final boolean onShowLyricsPrefChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId) {
        if (sourceId == 1) {
            PlaybackViewModel viewModel = playerState;
            if (viewModel != null) {
                MediaControllerCompat.TransportControls controls = MediaControllerProvider.transportControls();
                if (controls != null) {
                    controls.skipToPrevious();
                }
            }
        } else if (sourceId == 2) {
            PlaybackViewModel viewModel = playerState;
            if (viewModel != null) {
                PlaybackViewModel.togglePlayPause();
            }
        } else if (sourceId == 3) {
            PlaybackViewModel viewModel = playerState;
            if (viewModel != null) {
                MediaControllerCompat.TransportControls controls = MediaControllerProvider.transportControls();
                if (controls != null) {
                    controls.skipToNext();
                }
            }
        } else if (sourceId == 4) {
            PlaybackViewModel viewModel = playerState;
            if (viewModel != null) {
                PlaybackViewModel.cycleRepeatMode();
            }
        }
    }
}
