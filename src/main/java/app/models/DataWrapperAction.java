/*
 * A suspend lambda that DataWrapper uses as its fetcher when mask bit 2 is set. Invoking it builds
 * a fresh instance bound to the given continuation and runs its body, which throws
 * UnsupportedOperationException.
 */
package app.models;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.bratetra.music.models.DataWrapper$2", f = "DataWrapper.kt", l = {}, m = "invokeSuspend")
public final class DataWrapperAction extends SuspendLambda implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        new DataWrapperAction(continuation).invokeSuspend(Unit.INSTANCE);
        throw null;
    }

    public DataWrapperAction(Continuation<? super DataWrapperAction> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Coroutine machinery calls this to get a new instance bound to the given continuation.
        return (Continuation<Unit>) (Continuation) new DataWrapperAction((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows only when obj is a failed Result, so the Unit passed by invoke
        // goes straight on to the UnsupportedOperationException.
        ResultKt.throwOnFailure(obj);
        throw new UnsupportedOperationException();
    }
}
