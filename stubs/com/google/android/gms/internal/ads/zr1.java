// Stand-in for the Mobile Ads SDK's wrapped-failure exception.
package com.google.android.gms.internal.ads;

public class zr1 extends Exception {
    public zr1(Throwable cause) {
        super(cause);
    }
}
