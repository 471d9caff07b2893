// Stand-in for a player listener type of the Mobile Ads SDK's bundled player.
package com.google.android.gms.internal.ads;

public interface yr2 {
    /** Delivers one value to the listener; a listener that takes none ignores it. */
    default void m(lg2 value) {
    }
}
