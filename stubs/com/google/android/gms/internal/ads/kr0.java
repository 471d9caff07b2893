// Stand-in for a Mobile Ads SDK resource that is released with a().
package com.google.android.gms.internal.ads;

public interface kr0 {
    void a();
}
