package app.models;

import androidx.lifecycle.LiveData;

import app.continuations.Continuation;
import app.functions.Producer;
import app.functions.UnaryFunction;
import app.runtime.IntrinsicsUtils;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class ListWrapper<Key, Value> extends DataWrapper<List<? extends Value>> {
    public final Producer<Flow<List<Value>>> flowGetter2;
    public final UnaryFunction<Continuation<? super List<? extends Value>>, Object> listFetcher;
    public final Producer<LiveData<List<Value>>> liveDataGetter2;

    /**
     * Mask bits here: 1 is the fetcher, 2 the flow, 4 the live data. The base gets 13 (bits 1, 4
     * and 8), so it uses its own defaults for value, flow and live data and keeps the fetcher.
     */
    public ListWrapper(UnaryFunction listFetcher, Producer flowGetter, int mask) {
        // The default fetcher is chosen before the base constructor runs; the base keeps the value for this class too.
        super((mask & 1) != 0 ? new ListWrapperAction(null) : listFetcher, null, null, 13);
        if ((mask & 2) != 0) {
            flowGetter = DefaultListFlowGetter.INSTANCE;
        }
        // Non-null only when bit 4 is set. Otherwise the check below throws.
        DefaultListLiveDataGetter liveDataGetter = (mask & 4) != 0 ? DefaultListLiveDataGetter.INSTANCE : null;
        IntrinsicsUtils.checkNotNull("getList", fetcher);
        IntrinsicsUtils.checkNotNull("getLiveData", liveDataGetter);
        this.listFetcher = fetcher;
        this.flowGetter2 = flowGetter;
        this.liveDataGetter2 = liveDataGetter;
    }

    @Override
    public final Producer<Flow<List<? extends Value>>> getFlowProvider() {
        return (Producer) flowGetter2;
    }
}
