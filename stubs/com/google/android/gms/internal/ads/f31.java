// Stand-in for a Mobile Ads SDK retry policy, known only by the number it is made with.
package com.google.android.gms.internal.ads;

public final class f31 {
    public final int kind;

    public f31(int kind) {
        this.kind = kind;
    }
}
