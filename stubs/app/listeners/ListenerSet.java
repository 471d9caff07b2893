package app.listeners;

/** Stand-in for the media player's listener set (another copy's naming): an event for each listener. */
public final class ListenerSet {
    private ListenerSet() {
    }

    public interface Event {
        void invoke(Object listener);
    }
}
