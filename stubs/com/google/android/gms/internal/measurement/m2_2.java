// Stand-in for the measurement SDK's client behind AppMeasurementSdk: keeps its registered
// (listener, wrapper) pairs in `e`, its tag in `a`, its event service in `i`, and runs work on one
// worker thread (`b`). No measurement service is reached: logEvent hands each event to the
// registered listeners itself.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class m2_2 {
    public final String a = "FA";
    public final List e = new ArrayList();
    public final EventService i = new EventService();
    public final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void b(Runnable task) {
        worker.execute(task);
    }

    public void logEvent(String origin, String name, Bundle params) {
        i.deliver(origin, name, params, System.currentTimeMillis());
    }
}
