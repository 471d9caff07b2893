// Stand-in for the Mobile Ads SDK's adapter creator (a local binder) (R8 name s10); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;

public class s10 extends Binder implements v10 {
    public s10() {
        attachInterface(this, "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
