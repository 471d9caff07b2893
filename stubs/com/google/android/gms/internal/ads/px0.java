// Stand-in for a Mobile Ads SDK callback interface that takes one value.
package com.google.android.gms.internal.ads;

public interface px0 {
    void e(Object value);
}
