// Stand-in for the Mobile Ads SDK's shrinker-merged listener under the build's shrunk name; kind 3,
// the only one called, hands a done future's value or failure to its callback.
package d7;

import com.google.android.gms.internal.ads.z62;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class RunnableCallback implements Runnable {
    private final Future<?> future;
    private final z62 callback;

    public RunnableCallback(Future<?> future, int kind, z62 callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = Futures.getDone(future);
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
