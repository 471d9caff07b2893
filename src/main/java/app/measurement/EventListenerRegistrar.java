/*
 * Registers app event listeners with a measurement manager: each listener is wrapped once, and the
 * pair is recorded under a lock on the manager's shared list so duplicates are refused. The
 * wrapper is then registered through the manager's i directly or, failing that, through a task
 * passed to its b method.
 */
package app.measurement;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import app.measurement2.BaseEventListener;

import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.m2_2;
import com.google.android.gms.internal.measurement.y1_2;

/**
 * A publicly usable utility class to register listeners for events.
 */
public final class EventListenerRegistrar {
    public final m2_2 manager;

    /**
     * Interface exposed to apps wrapping the internal listener class.
     */
    public interface OnEventListener extends BaseEventListener {
    }

    public EventListenerRegistrar(m2_2 manager) {
        this.manager = manager;
    }

    /**
     * Registers a new event listener.
     *
     * @param listener the new event listener.
     */
    public final void registerListener(final OnEventListener listener) {
        m2_2 measurement = this.manager;
        c2_2 wrapper;
        // The scan and the add share one lock so two threads registering the same listener cannot
        // both pass the duplicate check.
        synchronized (measurement.e) {
            for (int i = 0; i < measurement.e.size(); i++) {
                // A repeat only logs a warning and returns.
                if (listener.equals(((Pair) measurement.e.get(i)).first)) {
                    Log.w(measurement.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new c2_2(listener);
            measurement.e.add(new Pair(listener, wrapper));
        }
        // When i is null or the direct call throws a listed exception, control falls through to
        // the fallback below.
        if (measurement.i != null) {
            try {
                measurement.i.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException
                    | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Fall back to registering on the dynamite thread.
        measurement.b(new y1_2(measurement, wrapper));
    }
}
