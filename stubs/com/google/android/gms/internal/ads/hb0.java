// Stand-in for the Mobile Ads SDK's remote-module creator loader. No Play services module can be loaded here, so every lookup fails as on a device without one (R8 name hb0); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.IBinder;

public final class hb0 {
    private hb0() {
    }

    public static hb0 a(Context context) {
        return new hb0();
    }

    public IBinder b(String className) throws gb0 {
        throw new gb0("Remote module not available: " + className);
    }
}
