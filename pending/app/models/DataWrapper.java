package app.models;

import androidx.lifecycle.LiveData;

import app.continuations.Continuation;
import app.functions.Producer;
import app.functions.UnaryFunction;
import app.runtime.IntrinsicsUtils;

import kotlinx.coroutines.flow.Flow;

public class DataWrapper<T> {
    public final Producer<Flow<T>> flowGetter;
    public final UnaryFunction<Continuation<? super T>, Object> fetcher;
    public final Producer<LiveData<T>> liveDataGetter;
    public final Producer<T> valueGetter;

    // Each set bit of the mask replaces the matching argument with its default.
    public DataWrapper(UnaryFunction fetcher, Producer flowGetter, Producer liveDataGetter, int mask) {
        // valueGetter comes only from bit 1. With that bit clear it stays null, and checkNotNull
        // below rejects it.
        DefaultValueGetter valueGetter = (mask & 1) != 0 ? DefaultValueGetter.INSTANCE : null;
        if ((mask & 2) != 0) {
            fetcher = new DataWrapperAction(null);
        }
        if ((mask & 4) != 0) {
            flowGetter = DefaultFlowGetter.INSTANCE;
        }
        if ((mask & 8) != 0) {
            liveDataGetter = DefaultLiveDataGetter.INSTANCE;
        }
        // The fetcher is not checked, so it may be null.
        IntrinsicsUtils.checkNotNull("getValue", valueGetter);
        IntrinsicsUtils.checkNotNull("getFlow", flowGetter);
        IntrinsicsUtils.checkNotNull("getLiveData", liveDataGetter);
        this.valueGetter = valueGetter;
        this.fetcher = fetcher;
        this.flowGetter = flowGetter;
        this.liveDataGetter = liveDataGetter;
    }

    public Producer<Flow<T>> getFlowProvider() {
        return this.flowGetter;
    }

    /**
     * Goes through the overridable getFlowProvider, so a subclass's provider is used instead of
     * the flowGetter field.
     */
    public final Flow<T> getFlow() {
        return getFlowProvider().produce();
    }
}
