package util;

/** Stand-in for the media player's listener set (the SDK copy's naming): an event for each listener. */
public final class ListenerRegistry {
    private ListenerRegistry() {
    }

    public interface Callback {
        void dispatch(Object listener);
    }
}
