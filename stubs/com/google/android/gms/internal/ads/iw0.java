// Stand-in for the Mobile Ads SDK's "cannot show the ad" exception.
package com.google.android.gms.internal.ads;

public class iw0 extends Exception {
    public iw0(Throwable cause) {
        super(cause);
    }
}
