// Stand-in for the measurement SDK's listener wrapper: passes the service's event on to the app's
// listener.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import app.measurement2.BaseEventListener;

public final class c2_2 {
    public final BaseEventListener listener;

    public c2_2(BaseEventListener listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        listener.onEvent(timestamp, params, origin, name);
    }
}
