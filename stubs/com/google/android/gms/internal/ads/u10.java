// Stand-in for the Mobile Ads SDK's adapter creator lookup (asInterface) (R8 name u10); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public final class u10 {
    private u10() {
    }

    public static v10 x5(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
        return local instanceof v10 ? (v10) local : () -> binder;
    }
}
