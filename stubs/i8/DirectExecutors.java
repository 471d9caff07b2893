// Stand-in for the Mobile Ads SDK's shaded executor wrapper under the build's shrunk name: a task
// the executor rejects fails the future it was to complete.
package i8;

import com.google.android.gms.internal.ads.h72;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class DirectExecutors {
    private DirectExecutors() {
    }

    public static Executor wrap(Executor executor, h72.Base future) {
        return command -> {
            try {
                executor.execute(command);
            } catch (RejectedExecutionException e) {
                future.setException(e);
            }
        };
    }
}
