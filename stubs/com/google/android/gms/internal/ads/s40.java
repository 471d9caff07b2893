// Stand-in for the Mobile Ads SDK's offline-utils interface (R8 name s40); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface s40 extends IInterface {
}
