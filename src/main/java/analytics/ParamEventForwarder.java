/*
 * Forwards every measurement event that has an origin and is not in EventFilters.excludedNames to
 * the tracker's sink. The event goes out as message type 3, with its name, timestamp and original
 * params bundle.
 */
package analytics;

import android.os.Bundle;

import app.measurement.EventListenerRegistrar;

import crash.AnalyticsEventReceiver;

public final class ParamEventForwarder implements EventListenerRegistrar.OnEventListener {
	public final ParamEventTracker parent;

	@Override
	public final void onEvent(long timestamp, Bundle params, String origin, String name) {
		ParamEventTracker tracker1 = parent;
		// A null origin drops the event, as does an excluded name.
		if (origin == null || EventFilters.excludedNames.contains(name)) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("name", name);
		bundle.putLong("timestampInMillis", timestamp);
		bundle.putBundle("params", params);
		((AnalyticsEventReceiver) tracker1.sink).onMessage(3, bundle);
	}

	public ParamEventForwarder(ParamEventTracker parent) {
		this.parent = parent;
	}
}
