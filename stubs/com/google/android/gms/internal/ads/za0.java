// Stand-in for the Mobile Ads SDK's dp-to-pixel helper (R8 name za0); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;

public final class za0 {
    private za0() {
    }

    public static int l(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
