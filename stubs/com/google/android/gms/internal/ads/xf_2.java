// Stand-in for the Mobile Ads SDK's runnable target argument (R8 name xf_2); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

public class xf_2 {
}
