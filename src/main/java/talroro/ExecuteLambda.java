package talroro;

import kotlin.jvm.functions.Function0;

import io.ktor.utils.io.CoroutinesKt;

import io.ktor.http.content.OutgoingContent;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.GlobalScope;

import kotlin.jvm.internal.Lambda;

/**
 * Starts writing the content in a coroutine and supplies the channel it is written to.
 */
public final class ExecuteLambda extends Lambda implements Function0 {
    public final CoroutineContext scope;
    public final OutgoingContent engine;

    public ExecuteLambda(OutgoingContent engine, CoroutineContext scope) {
        super(0);
        this.scope = scope;
        this.engine = engine;
    }

    @Override
    public Object invoke() {
        GlobalScope globalScope = GlobalScope.INSTANCE;
        // Every invoke starts a new writer in GlobalScope within scope and returns its
        // channel. Calling it twice therefore writes the body twice.
        BodyWriteBlock writeBlock = new BodyWriteBlock(engine);
        return CoroutinesKt.writer(globalScope, scope, false, writeBlock).getChannel();
    }
}
