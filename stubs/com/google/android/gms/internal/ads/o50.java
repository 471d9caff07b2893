// Stand-in for the shrinker-merged runnable that a delayed measurement task posts (kind 1): when
// it runs, the task is no longer scheduled and executes.
package com.google.android.gms.internal.ads;

import app.measurement2.DelayedTask;

public final class o50 implements Runnable {
    private final Object owner;

    public o50(Object owner, int kind, Object service) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DelayedTask task = (DelayedTask) owner;
        task.scheduledTime = 0;
        task.execute();
    }
}
