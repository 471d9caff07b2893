// Stand-in for the measurement SDK's Handler on a given Looper.
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public final class p0_2 extends Handler {
    public p0_2(Looper looper) {
        super(looper);
    }
}
