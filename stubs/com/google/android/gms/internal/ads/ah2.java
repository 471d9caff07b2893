// Stand-in for a decoder-reuse evaluation of the Mobile Ads SDK's bundled player.
package com.google.android.gms.internal.ads;

public class ah2 {
}
