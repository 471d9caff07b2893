package app.media;

/**
 * Stand-in for the media player's listener (ExoPlayer's Player.Listener), as far as the merged
 * listener-set events in app/ call it: one method per event, with nothing to pass but a position
 * event's state, item index and position.
 */
public interface PlayerControl {
    /** The player's state as a position event reports it. */
    interface PlaybackState {
    }

    default void onPositionEvent(PlaybackState state, int index, long position) {
    }

    default void onEvent() {
    }

    default void onSignal() {
    }

    default void onReset() {
    }

    default void handleEvent() {
    }
}
