package app.player;

/** Stand-in for the media player's state as its listeners receive it: the playback state number. */
public final class PlayerState {
    public final int playbackState;

    public PlayerState(int playbackState) {
        this.playbackState = playbackState;
    }
}
