// Stand-in for the Mobile Ads SDK's shaded UncheckedExecutionException: the failure of a future.
package com.google.android.gms.internal.ads;

public final class v72 extends RuntimeException {
    public v72(Throwable cause) {
        super(cause);
    }
}
