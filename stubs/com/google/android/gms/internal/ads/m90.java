// Stand-in for a Mobile Ads SDK provider interface that hands out one value.
package com.google.android.gms.internal.ads;

public interface m90 {
    Object a();
}
