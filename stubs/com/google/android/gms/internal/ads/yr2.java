// Stand-in for a player listener type of the Mobile Ads SDK's bundled player.
package com.google.android.gms.internal.ads;

public interface yr2 {
}
