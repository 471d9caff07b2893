// Stand-in for the Mobile Ads SDK's event handler (R8 name rx0); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

public interface rx0 {
    void s(fz0 event);
}
