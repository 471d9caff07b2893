// Stand-in for a value the Mobile Ads SDK's bundled player hands to its listeners (R8 name lg2).
package com.google.android.gms.internal.ads;

public class lg2 {
}
