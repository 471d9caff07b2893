// Stand-in for the listener set of the player bundled in the Mobile Ads SDK; that SDK is not served here.
package dispatch;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerList {
    public interface Action {
        void accept(Object listener);
    }

    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public void add(Object listener) {
        listeners.add(listener);
    }

    public void send(Action action) {
        for (Object listener : listeners) {
            action.accept(listener);
        }
    }
}
