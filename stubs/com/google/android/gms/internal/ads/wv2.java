// Stand-in for the Mobile Ads SDK's callback that releases the value it is given.
package com.google.android.gms.internal.ads;

public interface wv2 {
    void dispose(Object value);
}
