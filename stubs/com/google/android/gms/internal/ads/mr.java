// Stand-in for the Mobile Ads SDK's second flag/config component of ComponentHolder (R8 name mr); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

public final class mr {
}
