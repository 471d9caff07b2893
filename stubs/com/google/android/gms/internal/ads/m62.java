// Stand-in for the Mobile Ads SDK's shaded AsyncCallable: starts a future.
package com.google.android.gms.internal.ads;

public interface m62 {
    h72 call() throws Exception;
}
