// Stand-in for the Mobile Ads SDK's settable future target (R8 name h62); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

public interface h62 {
    void p(p32 value);
}
