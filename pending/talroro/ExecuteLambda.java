package talroro;

import callbacks.ItemCallback;

import app.theme.ThemeAttrs;

import content.OutgoingContent;

import coroutines.CoroutineContext;

import dispatch.MainDispatcherHolder;

import runtime.Lambda;

/**
 * Starts writing the content in a coroutine and supplies the channel it is written to.
 */
public final class ExecuteLambda extends Lambda implements ItemCallback {
    public final CoroutineContext scope;
    public final OutgoingContent engine;

    public ExecuteLambda(OutgoingContent engine, CoroutineContext scope) {
        super(0);
        this.scope = scope;
        this.engine = engine;
    }

    @Override
    public Object invoke() {
        MainDispatcherHolder main = MainDispatcherHolder.INSTANCE;
        // Every invoke starts a new writer with MainDispatcherHolder within scope and returns its
        // channel. Calling it twice therefore writes the body twice.
        BodyWriteBlock executE = new BodyWriteBlock(engine, null);
        return ThemeAttrs.writer(main, scope, executE, 2).channel;
    }
}
