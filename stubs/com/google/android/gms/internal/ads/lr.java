// Stand-in for the Mobile Ads SDK's first flag/config component of ComponentHolder (R8 name lr); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

public final class lr {
}
