// Stand-in for a value type of the Mobile Ads SDK that a provider hands out.
package com.google.android.gms.internal.ads;

public class mz2 {
}
