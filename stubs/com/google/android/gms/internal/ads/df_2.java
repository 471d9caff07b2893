// Stand-in for the Mobile Ads SDK's runnable source argument (R8 name df_2); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

public class df_2 {
}
