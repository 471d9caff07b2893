// Stand-in for the Mobile Ads SDK's ad-loader option argument (R8 name fv); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

public class fv {
}
