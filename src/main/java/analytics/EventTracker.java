/*
 * Owns the sink and the set of event names to forward. On construction it registers an
 * EventForwarder bound to itself with the registrar.
 */
package analytics;

import app.measurement.EventListenerRegistrar;

import connector.EventConnector;

import crash.AnalyticsEventReceiver;

import java.util.HashSet;

public final class EventTracker {
	public final EventConnector.Listener eventSink;
	public final HashSet seenEvents;

	public EventTracker(EventListenerRegistrar registrar, AnalyticsEventReceiver eventSink) {
		this.eventSink = eventSink;
		// The set is created before the listener is registered, so an early event never finds it
		// null.
		this.seenEvents = new HashSet();
		EventForwarder observer = new EventForwarder(this);
		registrar.registerListener(observer);
	}
}
