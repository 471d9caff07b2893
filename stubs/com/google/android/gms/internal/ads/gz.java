// Stand-in for the Mobile Ads SDK's initialization callback binder proxy (R8 name gz); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class gz extends sd_2 implements iz {
    public gz(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    @Override
    public void i4(List statuses) {
        Parcel data = a();
        data.writeList(statuses);
        b0(data, 1);
    }
}
