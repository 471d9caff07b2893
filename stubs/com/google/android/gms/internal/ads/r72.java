// Stand-in for the Mobile Ads SDK's shaded timeout future: it takes its source's result, or fails
// with a TimeoutException when its timer (I) fires first, which cancels the source.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeoutException;

public final class r72 extends h72.Base {
    public final h72 source;
    public ScheduledFuture<?> I;

    public r72(h72 source) {
        this.source = source;
    }

    void fire() {
        if (isDone()) {
            return;
        }
        if (source.isDone()) {
            setFuture(source);
        } else {
            setException(new TimeoutException("Timed out"));
            source.cancel(true);
        }
    }

    /**
     * Cancelling it leaves source running, unlike Guava's TimeoutFuture.
     */
    @Override
    protected void afterDone() {
        if (I != null) {
            I.cancel(false);
        }
    }
}
