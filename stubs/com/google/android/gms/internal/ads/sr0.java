// Stand-in for the Mobile Ads SDK's show-time information of an ad.
package com.google.android.gms.internal.ads;

public class sr0 {
}
