// Stand-in for the Mobile Ads SDK's shaded ListenableFuture (I = addListener); its futures are
// Guava's AbstractFuture, handed on to the served Guava.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public interface h72 extends ListenableFuture<Object> {
    void I(Runnable listener, Executor executor);

    /** A future of the stand-in; its failure can be set from outside, as DirectExecutors does. */
    abstract class Base extends AbstractFuture<Object> implements h72 {
        @Override
        public final void I(Runnable listener, Executor executor) {
            addListener(listener, executor);
        }

        @Override
        public final boolean setException(Throwable failure) {
            return super.setException(failure);
        }
    }
}
