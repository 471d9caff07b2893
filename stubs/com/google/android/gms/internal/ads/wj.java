// Stand-in for a Mobile Ads SDK provider interface (R8 name wj): builds an xj on each call.
package com.google.android.gms.internal.ads;

public interface wj {
    xj a();
}
