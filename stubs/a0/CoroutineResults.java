// Stand-in for the Mobile Ads SDK's shaded future helper under the build's shrunk name: s reads a
// future's value without being interrupted, handed on to Guava.
package a0;

import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class CoroutineResults {
    private CoroutineResults() {
    }

    public static Object s(Future<?> future) throws ExecutionException {
        return Uninterruptibles.getUninterruptibly(future);
    }
}
