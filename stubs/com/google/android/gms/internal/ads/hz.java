// Stand-in for the Mobile Ads SDK's initialization callback binder stub (code 1 carries the adapter statuses as a list) (R8 name hz); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

import java.util.List;

public abstract class hz extends td_2 implements iz {
    protected hz() {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    @Override
    public final boolean w5(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        List statuses = data.readArrayList(getClass().getClassLoader());
        ud_2.b(data);
        i4(statuses);
        reply.writeNoException();
        return true;
    }
}
