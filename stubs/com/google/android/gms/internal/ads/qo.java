// Stand-in for a part of the Mobile Ads SDK's request proto.
package com.google.android.gms.internal.ads;

public class qo {
}
