/*
 * Binds a player bar layout to a PlaybackViewModel. setPlayerState stores the model and requests a
 * rebind. executeBindings then reads the model's metadata, lyrics, show-lyrics pref and
 * playback-state sources, registers each as an observed local field, and writes titles, artwork,
 * button states, error and lyrics visibility into the views. When an observed source changes,
 * onFieldChange sets that source's bit in dirtyFlags, so the next pass recomputes and rewrites
 * only the views tied to set bits. Button clicks come back through onClick and go to the model or
 * the media transport controls.
 */
package app.binding;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import com.google.android.gms.internal.ads.or0;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.bratetra.music.ui.widgets.LyricsView;
import com.bratetra.music.ui.widgets.PlayPauseButton;
import com.bratetra.music.ui.widgets.RepeatButton;
import com.bratetra.music.ui.widgets.SkipNextButton;
import com.bratetra.music.ui.widgets.SkipPreviousButton;
import app.song.model.LyricsRequest;
import media.MediaControllerProvider;
import state.PlaybackState;
import app.music.songflows.PlaybackViewModel;
import kotlinx.coroutines.flow.StateFlow;
import app.prefs.ObservablePref;
import format.TimeFormatter;
import yt.music.player.app.mp3.lyrics.app.R;

public final class PlayerBarBinding extends PlayerControlsBinding implements ClickListener.ClickCallback {
    /**
     * Gives layout ids that carry no binding tag the slots 16 to 23 of the 24-entry array built by
     * mapBindings; the lower slots come from the layout's own binding tags.
     */
    public static final SparseIntArray VIEW_ID_INDEX;
    public final ConstraintLayout container;
    /**
     * Bit 0x1 is the metadata flow, 0x2 the lyrics flow, 0x4 the show-lyrics pref, 0x8 the
     * playback-state flow, 0x10 the player state variable and 0x20 the initial pass;
     * executeBindings ORs higher bits into its local copy to record which branch each derived
     * value took.
     */
    public long dirtyFlags;
    public final ClickListener nextListener;
    public final ClickListener playPauseListener;
    public final ClickListener previousListener;
    public final ClickListener repeatListener;

    public PlayerBarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(view, 24, VIEW_ID_INDEX));
    }

    private PlayerBarBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        // The slot order in this super call decides which view each base-class field gets; a slot
        // passed in the wrong position puts a view in a mismatched field or fails the cast. Slot 0
        // is the root LinearLayout and slot 4 is the container kept here.
        super(bindingComponent, view, (ImageView) mapBindings[23], (ImageView) mapBindings[8], (SkipNextButton) mapBindings[14], (PlayPauseButton) mapBindings[13], (SkipPreviousButton) mapBindings[12], (RepeatButton) mapBindings[15], (MaterialCardView) mapBindings[1], (ConstraintLayout) mapBindings[16], (TextView) mapBindings[11], (TextView) mapBindings[5], null, (CircularProgressIndicator) mapBindings[6], (LyricsView) mapBindings[7], (View) mapBindings[3], (TextView) mapBindings[21], (ConstraintLayout) mapBindings[18], (Slider) mapBindings[19], (TextView) mapBindings[10], (TextView) mapBindings[9], (ImageView) mapBindings[2]);
        this.dirtyFlags = -1L;
        // Clears the binding tags now that mapBindings has resolved each tagged view into a field.
        this.lyricsIcon.setTag((Object) null);
        this.skipNextButton.setTag((Object) null);
        this.playPauseButton.setTag((Object) null);
        this.skipPreviousButton.setTag((Object) null);
        this.repeatButton.setTag((Object) null);
        this.artworkCard.setTag((Object) null);
        this.durationText.setTag((Object) null);
        this.errorText.setTag((Object) null);
        this.progressIndicator.setTag((Object) null);
        this.lyricsView.setTag((Object) null);
        this.errorOverlay.setTag((Object) null);
        ((LinearLayout) mapBindings[0]).setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[4];
        this.container = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.artistText.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.artworkImage.setTag((Object) null);
        // Stores this binding on the root view under R.id.dataBinding, where the data binding
        // library looks up the existing binding for a view.
        view.setTag(R.id.dataBinding, this);
        // Each listener carries a fixed id that onClick switches on: 1 previous, 2 play/pause, 3
        // next, 4 repeat.
        this.playPauseListener = new ClickListener(this, 2);
        this.previousListener = new ClickListener(this, 1);
        this.repeatListener = new ClickListener(this, 4);
        this.nextListener = new ClickListener(this, 3);
        synchronized (this) {
            // bit 0x20 requests the first full rebind
            this.dirtyFlags = 32;
        }
        // The scheduled executeBindings pass sees 0x20, so it writes every view and attaches the
        // click listeners.
        requestRebind();
    }

    @Override
    public final void onClick(int viewId) {
        // All four actions are ignored until setPlayerState has supplied a model. Ids 1 and 3 also
        // do nothing when no transport controls are available.
        boolean hasState = this.playerState != null;
        if (viewId != 1) {
            if (viewId != 2) {
                if (viewId != 3) {
                    if (viewId == 4 && hasState) {
                        PlaybackViewModel.cycleRepeatMode();
                        return;
                    }
                    return;
                } else if (hasState) {
                    MediaControllerCompat.TransportControls controls = MediaControllerProvider.transportControls();
                    if (controls != null) {
                        controls.skipToNext();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            } else if (hasState) {
                PlaybackViewModel.togglePlayPause();
                return;
            } else {
                return;
            }
        } else if (hasState) {
            MediaControllerCompat.TransportControls controls = MediaControllerProvider.transportControls();
            if (controls != null) {
                controls.skipToPrevious();
                return;
            }
            return;
        } else {
            return;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Taking and zeroing dirtyFlags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlaybackViewModel playbackViewModel = this.playerState;
        int hiddenVisibility = 8;
        CharSequence artist;
        CharSequence title;
        long duration;
        int state;
        int isBuffering;
        String errorMessage;
        int repeatMode;
        int errorVisibility;
        boolean canSkipNext;
        int artworkVisibility;
        boolean showLyrics;
        String iconUri;
        // The labelled block fills every local. When any bit of 0x3e is set, the playback part
        // ends with break and skips the defaults at the bottom. Otherwise the defaults apply, and
        // every view write that uses them is masked by a subset of 0x3e, so they never reach a
        // view.
        computeState: {
            if ((0x3fL & flags) != 0L) {
                // Mask 0x31 is the metadata flow plus the model and initial bits. With flags 0x1
                // alone, only the duration, artist, title and artwork image source are recomputed
                // and rewritten.
                if ((flags & 0x31L) != 0L) {
                    StateFlow metadataFlow;
                    if (playbackViewModel != null) {
                        metadataFlow = playbackViewModel.getMediaIdFlow();
                    } else {
                        metadataFlow = null;
                    }
                    // Registering local field 0, and re-registering it when the model changes,
                    // makes a new metadata value arrive at onFieldChange and set bit 0x1.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, metadataFlow);
                    MediaMetadataCompat metadata;
                    if (metadataFlow != null) {
                        metadata = (MediaMetadataCompat) metadataFlow.getValue();
                    } else {
                        metadata = null;
                    }
                    CharSequence iconUriText;
                    if (metadata != null) {
                        iconUriText = metadata.getText("android.media.metadata.DISPLAY_ICON_URI");
                        artist = metadata.getText("android.media.metadata.ARTIST");
                        title = metadata.getText("android.media.metadata.TITLE");
                        // A missing duration key reads as 0, which is what TimeFormatter then
                        // formats.
                        duration = metadata.getBundle().getLong("android.media.metadata.DURATION", 0L);
                    } else {
                        duration = 0L;
                        iconUriText = null;
                        title = null;
                        artist = null;
                    }
                    if (iconUriText != null) {
                        iconUri = iconUriText.toString();
                    } else {
                        iconUri = null;
                    }
                } else {
                    duration = 0L;
                    iconUri = null;
                    title = null;
                    artist = null;
                }
                if ((flags & 0x3eL) != 0L) {
                    ObservablePref<Boolean> showLyricsPref;
                    StateFlow stateFlow;
                    if (playbackViewModel != null) {
                        showLyricsPref = playbackViewModel.getShowLyricsPref();
                        stateFlow = playbackViewModel.getUiState();
                    } else {
                        showLyricsPref = null;
                        stateFlow = null;
                    }
                    // Local field 2 is the show-lyrics pref and local field 3 the playback-state
                    // flow, matching the ids onFieldChange dispatches on.
                    updateLiveDataRegistration(2, showLyricsPref);
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, stateFlow);
                    Boolean showLyricsValue;
                    if (showLyricsPref != null) {
                        showLyricsValue = showLyricsPref.getValue();
                    } else {
                        showLyricsValue = null;
                    }
                    PlaybackState playbackState;
                    if (stateFlow != null) {
                        playbackState = (PlaybackState) stateFlow.getValue();
                    } else {
                        playbackState = null;
                    }
                    // A null pref value counts as lyrics off.
                    if (showLyricsValue == null) {
                        showLyrics = false;
                    } else {
                        showLyrics = showLyricsValue;
                    }
                    // Each bit pair ORed here (0x80/0x40, 0x8000/0x4000, 0x80000/0x40000,
                    // 0x200000/0x100000) records showLyrics true or false under a view mask. Later
                    // steps test these bits; for example, the lyrics flow is only read when
                    // 0x200080 is set.
                    if ((flags & 0x3eL) != 0L) {
                        if (showLyrics) {
                            flags |= 0x80L;
                        } else {
                            flags |= 0x40L;
                        }
                    }
                    if ((flags & 0x3cL) != 0L) {
                        if (showLyrics) {
                            flags |= 0x8000L;
                        } else {
                            flags |= 0x4000L;
                        }
                    }
                    if ((flags & 0x34L) != 0L) {
                        flags |= showLyrics ? 524288L : 262144L;
                    }
                    if ((flags & 0x3eL) != 0L) {
                        if (showLyrics) {
                            flags |= 0x200000L;
                        } else {
                            flags |= 0x100000L;
                        }
                    }
                    if (playbackState != null) {
                        state = playbackState.state;
                    } else {
                        state = 0;
                    }
                    // With lyrics shown, the artwork image gets 8 (View.GONE); otherwise it gets 0
                    // (View.VISIBLE).
                    artworkVisibility = (flags & 0x34L) != 0L && showLyrics ? 8 : 0;
                    // State 6 sets isBuffering, which later forces the progress indicator on
                    // whatever the lyrics setting is.
                    if (state == 6) {
                        isBuffering = 1;
                    } else {
                        isBuffering = 0;
                    }
                    if ((flags & 0x3eL) != 0L) {
                        if (isBuffering != 0) {
                            flags |= 0x800L;
                        } else {
                            flags |= 0x400L;
                        }
                    }
                    // Error text, repeat mode and next-button enablement depend only on the model,
                    // the state flow or the initial bit, so a pref-only change (0x4) skips this
                    // block.
                    long stateBits = flags & 0x38L;
                    if (stateBits != 0L) {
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
                        int hasError;
                        // Any nonzero error code gives errorVisibility 0, showing the error
                        // overlay and container; a zero code gives 8. For example, errorCode 3
                        // yields 0.
                        if (errorCode != 0) {
                            hasError = 1;
                        } else {
                            hasError = 0;
                        }
                        // bit 0x20 of the actions is the skip-to-next action
                        long skipNextAction = actions & 0x20L;
                        if (stateBits != 0L) {
                            flags |= hasError != 0 ? 131072L : 65536L;
                        }
                        if (hasError != 0) {
                            errorVisibility = 0;
                        } else {
                            errorVisibility = 8;
                        }
                        if (skipNextAction != 0L) {
                            canSkipNext = true;
                        } else {
                            canSkipNext = false;
                        }
                    } else {
                        repeatMode = 0;
                        errorVisibility = 0;
                        errorMessage = null;
                        canSkipNext = false;
                    }
                    break computeState;
                }
            } else {
                iconUri = null;
                duration = 0L;
                title = null;
                artist = null;
            }
            repeatMode = 0;
            errorVisibility = 0;
            showLyrics = false;
            errorMessage = null;
            state = 0;
            isBuffering = 0;
            canSkipNext = false;
            artworkVisibility = 0;
        }
        int notError;
        // notError is set only when lyrics are shown (0x8000) and the state is not 7. It decides
        // between the lyrics icon and the artwork card, and is reused for the lyrics view below.
        if ((flags & 0x8000L) != 0L && state != 7) {
            notError = 1;
        } else {
            notError = 0;
        }
        int hasLyrics;
        int showProgress;
        // The lyrics flow is read and registered as local field 1 only when lyrics are shown. A
        // null value sets showProgress and a non-null one sets hasLyrics.
        if ((flags & 0x200080L) != 0L) {
            StateFlow lyricsFlow;
            if (playbackViewModel != null) {
                lyricsFlow = playbackViewModel.getLyricsFlow();
            } else {
                lyricsFlow = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, lyricsFlow);
            LyricsRequest lyrics;
            if (lyricsFlow != null) {
                lyrics = (LyricsRequest) lyricsFlow.getValue();
            } else {
                lyrics = null;
            }
            if ((flags & 0x80L) != 0L && lyrics == null) {
                showProgress = 1;
            } else {
                showProgress = 0;
            }
            if ((flags & 0x200000L) != 0L && lyrics != null) {
                hasLyrics = 1;
            } else {
                hasLyrics = 0;
            }
        } else {
            showProgress = 0;
            hasLyrics = 0;
        }
        // Progress from a missing lyrics value counts only when not buffering (0x400) and lyrics
        // are shown. Example: lyrics shown, no value and state 3 gives 1; state 6 gives 1 through
        // isBuffering below; lyrics off and state 3 gives 0.
        if ((flags & 0x400L) == 0L || !showLyrics) {
            showProgress = 0;
        }
        long lyricsToggleBits = flags & 0x3cL;
        int cardVisibility;
        int lyricsIconVisibility;
        // With lyrics shown and a state other than 7, the artwork card is hidden (8) and the
        // lyrics icon shown (0). In every other case the card shows and the icon is hidden.
        if (lyricsToggleBits != 0L) {
            int showLyricsView;
            if (showLyrics) {
                showLyricsView = notError;
            } else {
                showLyricsView = 0;
            }
            if (lyricsToggleBits != 0L) {
                long withIconBit;
                long cardBit;
                if (showLyricsView != 0) {
                    withIconBit = flags | 0x2000L;
                    cardBit = 8388608L;
                } else {
                    withIconBit = flags | 0x1000L;
                    cardBit = 4194304L;
                }
                flags = withIconBit | cardBit;
            }
            cardVisibility = showLyricsView != 0 ? 8 : 0;
            lyricsIconVisibility = showLyricsView != 0 ? 0 : 8;
        } else {
            lyricsIconVisibility = 0;
            cardVisibility = 0;
        }
        long lyricsBits = flags & 0x3eL;
        if (lyricsBits != 0L) {
            // hasLyrics cannot survive with lyrics off, so a leftover lyrics value never shows the
            // lyrics view.
            if (!showLyrics) {
                hasLyrics = 0;
            }
            if (lyricsBits != 0L) {
                if (hasLyrics != 0) {
                    flags |= 0x200L;
                } else {
                    flags |= 0x100L;
                }
            }
        } else {
            hasLyrics = 0;
        }
        long progressBits = flags & 0x3eL;
        if (progressBits != 0L) {
            if (isBuffering != 0) {
                showProgress = 1;
            }
            if (progressBits != 0L) {
                flags |= showProgress != 0 ? 134217728L : 67108864L;
            }
        } else {
            showProgress = 0;
        }
        // Once hasLyrics is confirmed (0x200), notError is recomputed from the state alone. A
        // lyrics-flow-only change (flags 0x2) misses mask 0x3c, so 0x8000 was never set and
        // notError would otherwise stay 0.
        if ((flags & 0x200L) != 0L) {
            notError = state != 7 ? 1 : 0;
        }
        long lyricsViewBits = flags & 0x3eL;
        int lyricsViewVisibility;
        if (lyricsViewBits != 0L) {
            // The result is that the lyrics view is visible only when lyrics are shown, a lyrics
            // value exists and the state is not 7; in all other cases it gets 8.
            if (hasLyrics == 0) {
                notError = 0;
            }
            if (lyricsViewBits != 0L) {
                flags |= notError != 0 ? 33554432L : 16777216L;
            }
            lyricsViewVisibility = notError != 0 ? 0 : hiddenVisibility;
        } else {
            lyricsViewVisibility = 0;
        }
        if ((flags & 0x3cL) != 0L) {
            this.lyricsIcon.setVisibility(lyricsIconVisibility);
            this.artworkCard.setVisibility(cardVisibility);
        }
        // Only the constructor sets 0x20, so the click listeners are attached on the first pass
        // alone.
        if ((0x20L & flags) != 0L) {
            this.skipNextButton.setOnClickListener(this.nextListener);
            this.playPauseButton.setOnClickListener(this.playPauseListener);
            this.skipPreviousButton.setOnClickListener(this.previousListener);
            this.repeatButton.setOnClickListener(this.repeatListener);
        }
        if ((0x38L & flags) != 0L) {
            or0.B(this.skipNextButton, canSkipNext);
            or0.D(this.playPauseButton, state);
            this.repeatButton.setState(repeatMode);
            TextViewBindingAdapter.setText(this.errorText, errorMessage);
            this.errorOverlay.setVisibility(errorVisibility);
            // The container shares errorVisibility with the error overlay, so both are visible
            // only while the error code is nonzero.
            this.container.setVisibility(errorVisibility);
        }
        if ((flags & 0x31L) != 0L) {
            this.durationText.setText(TimeFormatter.formatDuration(Long.valueOf(duration)));
            TextViewBindingAdapter.setText(this.artistText, artist);
            TextViewBindingAdapter.setText(this.titleText, title);
            or0.C(this.artworkImage, iconUri, null, null, null, 512.0F, null);
        }
        if ((flags & 0x3eL) != 0L) {
            if (ViewDataBinding.SDK_INT >= 11) {
                // showProgress is 0 or 1 and is used as the alpha, so the indicator becomes fully
                // transparent or opaque rather than changing visibility.
                this.progressIndicator.setAlpha(showProgress);
            }
            this.lyricsView.setVisibility(lyricsViewVisibility);
        }
        if ((flags & 0x34L) != 0L) {
            this.artworkImage.setVisibility(artworkVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including 0x20 before the first pass, means executeBindings still
            // has work to do.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field ids mirror the registrations in executeBindings: 0 is metadata (0x1), 1 is
        // lyrics (0x2), 2 is the show-lyrics pref (0x4, via onChangeShuffleFlow) and 3 is playback
        // state (0x8). Returning true makes the base class schedule a rebind; any other id returns
        // false.
        if (localFieldId == 0) {
            StateFlow metadataFlow = (StateFlow) obj;
            boolean changed = false;
            // Only fieldId 0 marks the binding dirty; any other field id leaves the flags alone
            // and returns false.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    changed = true;
                }
            }
            return changed;
        }
        if (localFieldId == 1) {
            StateFlow lyricsFlow = (StateFlow) obj;
            return onChangeLyricsFlow(fieldId);
        }
        if (localFieldId == 2) {
            ObservablePref pref = (ObservablePref) obj;
            return onChangeShuffleFlow(fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        StateFlow stateFlow = (StateFlow) obj;
        return onChangePlaybackFlow(fieldId);
    }

    @Override
    public final void setPlayerState(PlaybackViewModel playbackViewModel) {
        // Bit 0x10 is part of every view mask, so a new model makes the next pass re-register
        // every source and rewrite every view.
        this.playerState = playbackViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    public final boolean onChangeLyricsFlow(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangePlaybackFlow(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeShuffleFlow(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    static {
        // Indexes start at 16, above the tagged slots, and the highest is 23, which fits the
        // 24-entry array passed to mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_INDEX = sparseIntArray;
        sparseIntArray.put(R.id.card_view_container, 16);
        sparseIntArray.put(R.id.error_icon, 17);
        sparseIntArray.put(R.id.right_part, 18);
        sparseIntArray.put(R.id.slider, 19);
        sparseIntArray.put(R.id.time_text, 20);
        sparseIntArray.put(R.id.position, 21);
        sparseIntArray.put(R.id.control_bar, 22);
        sparseIntArray.put(R.id.btn_favorite, 23);
    }
}
