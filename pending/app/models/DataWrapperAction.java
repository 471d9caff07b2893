package app.models;

import app.continuations.Continuation;
import app.functions.UnaryFunction;
import app.lang.ListRow;
import app.results.CoroutineResults;
import app.suspend.ContinuationMetadata;
import app.suspend.SuspendBlock;

/**
 * Default fetcher for DataWrapper. It never returns a value: a failed result is rethrown, and
 * anything else throws UnsupportedOperationException.
 */
@ContinuationMetadata(c = "com.bratetra.music.models.DataWrapper$2", f = "DataWrapper.kt", l = {}, m = "invokeSuspend")
public final class DataWrapperAction extends SuspendBlock implements UnaryFunction {
    @Override
    public final Object apply(Object obj) {
        Continuation continuation = (Continuation) obj;
        new DataWrapperAction(continuation).invokeSuspend(ListRow.INSTANCE);
        throw null;
    }

    public DataWrapperAction(Continuation<? super DataWrapperAction> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public final Continuation<ListRow> create(Continuation<?> continuation) {
        return (Continuation<ListRow>) (Continuation) new DataWrapperAction((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Any failure carried in obj is rethrown before the unsupported-operation error.
        CoroutineResults.throwOnFailure(obj);
        throw new UnsupportedOperationException();
    }
}
