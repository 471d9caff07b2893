package app.media;

/**
 * Stand-in for the media player's listener (ExoPlayer's Player.Listener), as far as the merged
 * listener-set events in app/ call it: one method per event, each with nothing to pass.
 */
public interface PlayerControl {
    default void onEvent() {
    }

    default void onSignal() {
    }

    default void onReset() {
    }

    default void handleEvent() {
    }
}
