// Stand-in for a Mobile Ads SDK callback holder (R8 name oj0): a kind and its owner.
package com.google.android.gms.internal.ads;

public final class oj0 {
    public final int kind;
    public final Object owner;

    public oj0(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
