// Stand-in for the Mobile Ads SDK's ad-loader listener argument (R8 name iv); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

public class iv {
}
