package state;

/** What the player screens show of the session's playback state. */
public final class PlaybackState {
    public final int state;
    public final int shuffleMode;
    public final int repeatMode;
    public final long actions;
    public final int errorCode;
    public final String errorMessage;
    /** The number of items in the session's queue. */
    public final int queueSize;

    /**
     * Every field is final, so a changed state means a new instance.
     */
    public PlaybackState(int state, int shuffleMode, int repeatMode, long actions, int errorCode, String errorMessage, int queueSize) {
        this.state = state;
        this.shuffleMode = shuffleMode;
        this.repeatMode = repeatMode;
        this.actions = actions;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.queueSize = queueSize;
    }

    /** The session's playback state code (PlaybackStateCompat.STATE_*). */
    public int getStatus() {
        return state;
    }

    /** For Kotlin's destructuring: the state code first. */
    public int component1() {
        // Returns the same code as getStatus.
        return state;
    }

    public PlaybackState(int state) {
        // A state with everything else at zero: no shuffle, repeat, actions, error code or queue,
        // and a null error message.
        this(state, 0, 0, 0L, 0, null, 0);
    }
}
