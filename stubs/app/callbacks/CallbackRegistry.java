// Stand-in for Firebase components' event subscription: a listener is told of each event.
package app.callbacks;

public final class CallbackRegistry {
    public interface Listener {
        void onEvent(CallbackEvent event);
    }
}
