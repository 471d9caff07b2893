// Stand-in for a Mobile Ads SDK ad-loader type (R8 name b20); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

public class b20 {
}
