// Stand-in for the Mobile Ads SDK's shaded ExecutionError: an Error a future failed with.
package com.google.android.gms.internal.ads;

public final class u62 extends Error {
    public u62(Error cause) {
        super(cause);
    }
}
