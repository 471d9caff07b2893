// Stand-in for the Mobile Ads SDK's click-reporting flags holder (R8 name gf0); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

public final class gf0 {
    public static int V;

    private gf0() {
    }
}
