// Stand-in for the Mobile Ads SDK's codec score callback of its bundled player.
package com.google.android.gms.internal.ads;

public interface ub0 {
    int e(Object codec);
}
