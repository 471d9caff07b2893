// Stand-in for the Mobile Ads SDK's ad-size spec: width a, height b, and c for a fluid size.
package com.google.android.gms.internal.ads;

public final class nr1 {
    public final int a;
    public final int b;
    public final boolean c;

    public nr1(int a, int b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
