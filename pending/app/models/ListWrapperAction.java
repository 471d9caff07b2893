package app.models;

import app.continuations.Continuation;
import app.functions.UnaryFunction;
import app.lang.ListRow;
import app.results.CoroutineResults;
import app.suspend.ContinuationMetadata;
import app.suspend.SuspendBlock;

/**
 * Default fetcher for ListWrapper. A failed result is rethrown; otherwise it throws
 * UnsupportedOperationException.
 */
@ContinuationMetadata(c = "com.bratetra.music.models.ListWrapper$1", f = "ListWrapper.kt", l = {}, m = "invokeSuspend")
public final class ListWrapperAction extends SuspendBlock implements UnaryFunction {
    @Override
    public final Object apply(Object obj) {
        Continuation continuation = (Continuation) obj;
        new ListWrapperAction(continuation).invokeSuspend(ListRow.INSTANCE);
        throw null;
    }

    public ListWrapperAction(Continuation<? super ListWrapperAction> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public final Continuation<ListRow> create(Continuation<?> continuation) {
        return (Continuation<ListRow>) (Continuation) new ListWrapperAction((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Any failure carried in obj is rethrown before the unsupported-operation error.
        CoroutineResults.throwOnFailure(obj);
        throw new UnsupportedOperationException();
    }
}
