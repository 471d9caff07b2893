/*
 * A holder for four data-access functions: a value getter, a suspending fetcher, a Flow getter and
 * a LiveData getter. The constructor swaps in throwing defaults for the slots flagged in the mask.
 * getFlow goes through the overridable getFlowProvider, so subclasses can change where the flow
 * comes from.
 */
package app.models;

import androidx.lifecycle.LiveData;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public class DataWrapper<T> {
    public final Function0<Flow<T>> flowGetter;
    public final Function1<Continuation<? super T>, Object> fetcher;
    public final Function0<LiveData<T>> liveDataGetter;
    public final Function0<T> valueGetter;

    // Each set bit of the mask replaces the matching argument with its default.
    public DataWrapper(Function0 valueGetter, Function1 fetcher, Function0 flowGetter, Function0 liveDataGetter, int mask) {
        // For example, mask 5 sets bits 1 and 4, which replaces the value and Flow getters while
        // keeping the caller's fetcher and LiveData getter.
        if ((mask & 1) != 0) {
            valueGetter = DefaultValueGetter.INSTANCE;
        }
        if ((mask & 2) != 0) {
            fetcher = new DataWrapperAction(null);
        }
        if ((mask & 4) != 0) {
            flowGetter = DefaultFlowGetter.INSTANCE;
        }
        if ((mask & 8) != 0) {
            liveDataGetter = DefaultLiveDataGetter.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(valueGetter, "getValue");
        Intrinsics.checkNotNullParameter(flowGetter, "getFlow");
        Intrinsics.checkNotNullParameter(liveDataGetter, "getLiveData");
        this.valueGetter = valueGetter;
        this.fetcher = fetcher;
        this.flowGetter = flowGetter;
        this.liveDataGetter = liveDataGetter;
    }

    public Function0<Flow<T>> getFlowProvider() {
        return this.flowGetter;
    }

    /**
     * Calling through getFlowProvider rather than the field lets ListWrapper's override supply the
     * flow.
     */
    public final Flow<T> getFlow() {
        return getFlowProvider().invoke();
    }
}
