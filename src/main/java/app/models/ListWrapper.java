/*
 * A DataWrapper specialized for lists, with its own mask where bit 1 defaults the fetcher, bit 2
 * the Flow getter and bit 4 the LiveData getter. It always passes mask 13 to the base, so the
 * base's value, Flow and LiveData slots hold throwing defaults. getFlow reaches this class's own
 * Flow getter through the overridden provider.
 */
package app.models;

import androidx.lifecycle.LiveData;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class ListWrapper<Key, Value> extends DataWrapper<List<? extends Value>> {
    public final Function0<Flow<List<Value>>> flowGetter2;
    public final Function1<Continuation<? super List<? extends Value>>, Object> listFetcher;
    public final Function0<LiveData<List<Value>>> liveDataGetter2;

    public ListWrapper(Function1 listFetcher, Function0 flowGetter, Function0 liveDataGetter, int mask) {
        // The default fetcher is chosen before the base constructor runs; the base keeps the value for this class too.
        super(null, (mask & 1) != 0 ? new ListWrapperAction(null) : listFetcher, null, null, 13);
        // Mask 13 is binary 1101, which sets base bits 1, 4 and 8 and leaves bit 2 clear, so the
        // base keeps the fetcher chosen here. For example, a ListWrapper mask of 6 defaults the
        // Flow and LiveData getters and keeps the caller's fetcher.
        if ((mask & 2) != 0) {
            flowGetter = DefaultListFlowGetter.INSTANCE;
        }
        if ((mask & 4) != 0) {
            liveDataGetter = DefaultListLiveDataGetter.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(fetcher, "getList");
        Intrinsics.checkNotNullParameter(liveDataGetter, "getLiveData");
        this.listFetcher = fetcher;
        this.flowGetter2 = flowGetter;
        this.liveDataGetter2 = liveDataGetter;
    }

    @Override
    public final Function0<Flow<List<? extends Value>>> getFlowProvider() {
        return (Function0) flowGetter2;
    }
}
