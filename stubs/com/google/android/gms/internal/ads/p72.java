// Stand-in for the Mobile Ads SDK's shaded timeout firing step: run when the source completes or
// the timer goes off, whichever comes first settles the timeout future.
package com.google.android.gms.internal.ads;

public final class p72 implements Runnable {
    private final r72 output;

    public p72(r72 output) {
        this.output = output;
    }

    @Override
    public void run() {
        output.fire();
    }
}
