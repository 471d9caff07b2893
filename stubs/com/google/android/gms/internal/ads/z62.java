// Stand-in for the Mobile Ads SDK's shaded FutureCallback.
package com.google.android.gms.internal.ads;

public interface z62 {
    void onSuccess(Object value);

    void onFailure(Throwable failure);
}
