// Stand-in for the Mobile Ads SDK's adapter creator interface (R8 name v10); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface v10 extends IInterface {
}
