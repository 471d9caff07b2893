// Stand-in for an event type of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class iu1 {
}
