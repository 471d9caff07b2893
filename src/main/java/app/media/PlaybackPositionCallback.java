/*
 * Captures a playback state, an item index and a position, and replays them to each PlayerControl
 * the registry dispatches to through onPositionEvent.
 */
package app.media;

import util.ListenerRegistry;

public final class PlaybackPositionCallback implements ListenerRegistry.Callback {
    public final PlayerControl.PlaybackState playbackState;
    public final int index;
    public final long position;

    /**
     * The fourth argument is accepted but not stored, so it never reaches the listener.
     */
    public PlaybackPositionCallback(PlayerControl.PlaybackState playbackState, int index, long position, long ignoredTime) {
        this.playbackState = playbackState;
        this.index = index;
        this.position = position;
    }

    @Override
    public void dispatch(Object obj) {
        long position = this.position;
        PlayerControl playbackManager = (PlayerControl) obj;
        PlayerControl.PlaybackState state = playbackState;
        int index = this.index;

        playbackManager.onPositionEvent(state, index, position);
    }
}
