// Stand-in for a media format of the Mobile Ads SDK's bundled player.
package com.google.android.gms.internal.ads;

public class f3_2 {
}
