package app.util;

/** Stand-in for the media player's listener set: an event delivered to each listener. */
public final class ListenerSet {
    private ListenerSet() {
    }

    public interface Event {
        void onEvent(Object listener);
    }
}
