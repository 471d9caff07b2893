// Stand-in for the measurement SDK's worker task that registers a listener wrapper with its
// service.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public final class y1_2 implements Runnable {
    private final m2_2 sdk;
    private final c2_2 wrapper;

    public y1_2(m2_2 sdk, c2_2 wrapper) {
        this.sdk = sdk;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        try {
            sdk.i.registerOnMeasurementEventListener(wrapper);
        } catch (RemoteException e) {
            Log.w(sdk.a, "Failed to register event listener.", e);
        }
    }
}
