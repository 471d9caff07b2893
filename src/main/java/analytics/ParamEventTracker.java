/*
 * Keeps the sink and, when constructed, registers a ParamEventForwarder bound to itself, which
 * sends events to that sink.
 */
package analytics;

import app.measurement.EventListenerRegistrar;

import connector.EventConnector;

import crash.AnalyticsEventReceiver;

public final class ParamEventTracker {
	public final EventConnector.Listener sink;

	public ParamEventTracker(EventListenerRegistrar registrar, AnalyticsEventReceiver sink) {
		this.sink = sink;
		ParamEventForwarder observer = new ParamEventForwarder(this);
		registrar.registerListener(observer);
	}
}
