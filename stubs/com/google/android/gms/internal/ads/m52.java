// Stand-in for the Mobile Ads SDK's shaded catching future: run as its source's listener, it takes
// the source's value, or the fallback's answer when the source failed with the given type.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;

/**
 * Cancelling it never cancels the source, unlike Guava's catching future.
 */
public class m52 extends h72.Base implements Runnable {
    private final h72 source;
    private final Class<?> type;
    private final i12 fallback;

    public m52(h72 source, Class<?> type, i12 fallback) {
        this.source = source;
        this.type = type;
        this.fallback = fallback;
    }

    void recover(Throwable failure) throws Exception {
        set(fallback.apply(failure));
    }

    @Override
    public final void run() {
        Throwable failure;
        try {
            set(Futures.getDone(source));
            return;
        } catch (ExecutionException e) {
            failure = e.getCause();
        } catch (Throwable e) {
            failure = e;
        }
        if (!type.isInstance(failure)) {
            setFuture(source);
            return;
        }
        try {
            recover(failure);
        } catch (Throwable e) {
            setException(e);
        }
    }
}
