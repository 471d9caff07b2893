// Stand-in for datatransport's scheduler provider: uploads run on one background thread.
package transport;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import javax.inject.Provider;

public final class SchedulerFactory implements Provider<Scheduler> {
    @Override
    public Scheduler get() {
        Executor executor = Executors.newSingleThreadExecutor();
        return executor::execute;
    }

    public static final class Holder {
        public static final SchedulerFactory INSTANCE = new SchedulerFactory();
    }
}
