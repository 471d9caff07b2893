// Stand-in for Firebase components' event: a payload of some type.
package app.callbacks;

public final class CallbackEvent {
    public final Object payload;

    public CallbackEvent(Object payload) {
        this.payload = payload;
    }
}
