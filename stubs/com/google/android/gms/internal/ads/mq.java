// Stand-in for a response part of the Mobile Ads SDK's request proto.
package com.google.android.gms.internal.ads;

public class mq {
}
