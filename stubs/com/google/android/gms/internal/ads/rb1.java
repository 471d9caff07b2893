// Stand-in for the Mobile Ads SDK's adapter holder: b is the wrapped adapter.
package com.google.android.gms.internal.ads;

public class rb1 {
    public final Object b;

    public rb1(Object b) {
        this.b = b;
    }
}
