// Stand-in for the event time of the Mobile Ads SDK's bundled player's analytics collector.
package com.google.android.gms.internal.ads;

public class xr2 {
}
