// Stand-in for the Mobile Ads SDK's shaded transform future: run as its source's listener, it
// takes the function's answer for the source's value, or the source's failure.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;

/**
 * Cancelling it never cancels source, unlike Guava's transform future.
 */
public class e62 extends h72.Base implements Runnable {
    private final h72 source;
    private final i12 function;

    public e62(h72 source, i12 function) {
        this.source = source;
        this.function = function;
    }

    void transform(Object value) throws Exception {
        set(function.apply(value));
    }

    @Override
    public final void run() {
        if (source.isCancelled()) {
            cancel(false);
            return;
        }
        try {
            transform(Futures.getDone(source));
        } catch (ExecutionException e) {
            setException(e.getCause());
        } catch (Throwable e) {
            setException(e);
        }
    }
}
