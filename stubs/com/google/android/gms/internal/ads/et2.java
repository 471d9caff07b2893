// Stand-in for the Mobile Ads SDK's bundled player's renderer event source: b is its player holder.
package com.google.android.gms.internal.ads;

public class et2 {
    public final Object b;

    public et2(Object b) {
        this.b = b;
    }
}
