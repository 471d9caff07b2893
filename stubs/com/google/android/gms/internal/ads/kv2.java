// Stand-in for a codec's info in the Mobile Ads SDK's bundled player (a = the codec's name).
package com.google.android.gms.internal.ads;

public final class kv2 {
    public final String a;

    public kv2(String a) {
        this.a = a;
    }
}
