// Stand-in for the Mobile Ads SDK's offline-utils creator binder proxy (R8 name t40); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class t40 extends sd_2 implements v40 {
    public t40(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
    }

    @Override
    public s40 A0(IObjectWrapper context, v10 adapterCreator) {
        Parcel data = a();
        ud_2.e(data, context);
        ud_2.e(data, adapterCreator);
        Parcel reply = c0(data, 1);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : () -> binder;
    }
}
