// Stand-in for the measurement service's listener registry: delivers each event to the wrappers
// registered with it.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventService {
    private final List<c2_2> listeners = new CopyOnWriteArrayList<>();

    public void registerOnMeasurementEventListener(c2_2 listener) throws RemoteException {
        listeners.add(listener);
    }

    void deliver(String origin, String name, Bundle params, long timestamp) {
        for (c2_2 listener : listeners) {
            listener.onEvent(origin, name, params, timestamp);
        }
    }
}
