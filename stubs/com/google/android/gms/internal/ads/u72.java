// Stand-in for the Mobile Ads SDK's shaded future task: run by its executor, it takes the result
// of the future its callable starts.
package com.google.android.gms.internal.ads;

public final class u72 extends h72.Base implements Runnable {
    private final m62 callable;

    public u72(m62 callable) {
        this.callable = callable;
    }

    @Override
    public void run() {
        if (isDone()) {
            return;
        }
        try {
            setFuture(callable.call());
        } catch (Throwable e) {
            setException(e);
        }
    }
}
