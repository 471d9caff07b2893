// Stand-in for the Mobile Ads SDK's pair of a listener event and its value.
package com.google.android.gms.internal.ads;

public class au1 {
    public final Object A;
    public final Object B;

    public au1(Object a, Object b) {
        this.A = a;
        this.B = b;
    }
}
