// Stand-in for a Mobile Ads SDK component (R8 name pd0) built from its owner's parts and a callback.
package com.google.android.gms.internal.ads;

public final class pd0 implements xj {
    public final Object[] parts;

    public pd0(Object context, xj inner, Object first, Object second, vd0 owner, oj0 callback) {
        this.parts = new Object[] {context, inner, first, second, owner, callback};
    }
}
