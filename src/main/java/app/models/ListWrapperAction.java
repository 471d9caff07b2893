/*
 * A suspend lambda that ListWrapper uses as its fetcher when mask bit 1 is set. Invoking it builds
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

@DebugMetadata(c = "com.bratetra.music.models.ListWrapper$1", f = "ListWrapper.kt", l = {}, m = "invokeSuspend")
public final class ListWrapperAction extends SuspendLambda implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        new ListWrapperAction(continuation).invokeSuspend(Unit.INSTANCE);
        throw null;
    }

    public ListWrapperAction(Continuation<? super ListWrapperAction> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Coroutine machinery calls this to get a new instance bound to the given continuation.
        return (Continuation<Unit>) (Continuation) new ListWrapperAction((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows only when obj is a failed Result, so the Unit passed by invoke
        // goes straight on to the UnsupportedOperationException.
        ResultKt.throwOnFailure(obj);
        throw new UnsupportedOperationException();
    }
}
