// Stand-in for a Mobile Ads SDK listener of (event, value) pairs.
package com.google.android.gms.internal.ads;

public interface lu1 {
    void f(iu1 event, Object value);
}
