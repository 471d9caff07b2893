// Stand-in for the Mobile Ads SDK's logger (R8 name eb0); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class eb0 {
    private eb0() {
    }

    public static void b(String message) {
        Log.w("Ads", message);
    }

    public static void e(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
