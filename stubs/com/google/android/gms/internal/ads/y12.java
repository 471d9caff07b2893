// Stand-in for a Mobile Ads SDK callback interface that receives a bh0.
package com.google.android.gms.internal.ads;

public interface y12 {
    void f(bh0 target);
}
