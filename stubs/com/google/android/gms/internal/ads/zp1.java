// Stand-in for a Mobile Ads SDK provider interface.
package com.google.android.gms.internal.ads;

public interface zp1 {
    Object get();
}
