// Stand-in for a player-event listener of the Mobile Ads SDK's bundled player.
package com.google.android.gms.internal.ads;

public interface o70 {
    void i(Object value);

    void k(Object value);
}
