/*
 * Forwards measurement events to the tracker's sink as message type 2, but only for names already
 * in the tracker's seenEvents set. The forwarded bundle carries the name under "events",
 * translated through the event-name tables.
 */
package analytics;

import android.os.Bundle;

import app.measurement.EventListenerRegistrar;

import common.EventNameTables;

import crash.AnalyticsEventReceiver;

import java.util.HashSet;

import strings.NameMapper;

public final class EventForwarder implements EventListenerRegistrar.OnEventListener {
	public final EventTracker tracker;

	@Override
	public final void onEvent(long timestamp, Bundle params, String origin, String name) {
		EventTracker tracker1 = tracker;
		// The set starts empty in EventTracker, so nothing is forwarded until names are added to
		// it.
		if (!tracker1.seenEvents.contains(name)) {
			return;
		}
		Bundle bundle = new Bundle();
		HashSet hashSet = EventFilters.excludedNames;
		String mapped = NameMapper.map(name, EventNameTables.sourceNames, EventNameTables.targetNames);
		// NameMapper returns null when the name has no entry in the tables, and the raw name is
		// sent instead.
		if (mapped == null) {
			mapped = name;
		}
		bundle.putString("events", mapped);
		((AnalyticsEventReceiver) tracker1.eventSink).onMessage(2, bundle);
	}

	public EventForwarder(EventTracker tracker) {
		this.tracker = tracker;
	}
}
