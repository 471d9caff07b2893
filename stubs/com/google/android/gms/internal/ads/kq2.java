// Stand-in for the Mobile Ads SDK's bundled player holder: A is the player.
package com.google.android.gms.internal.ads;

public class kq2 {
    public final nq2 A;

    public kq2(nq2 player) {
        this.A = player;
    }
}
