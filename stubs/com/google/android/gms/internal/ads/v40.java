// Stand-in for the Mobile Ads SDK's offline-utils creator interface (R8 name v40); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface v40 extends IInterface {
    s40 A0(IObjectWrapper context, v10 adapterCreator);
}
