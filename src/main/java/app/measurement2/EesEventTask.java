/*
 * Dispatches one event to a target after optional EES processing. A _cmp event whose _cis
 * parameter names a referrer source is first renamed _cmpx. If storage holds an EES config and
 * rules for the target, a converted copy of the event is evaluated; on success the possibly edited
 * event and any events the rules created are dispatched. In every other case (no config, no rules,
 * rules declining, or an n1_2 error) the unchanged event is dispatched once at the end.
 */
package app.measurement2;

import android.os.BaseBundle;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.c_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.r0_2;

import java.util.HashMap;
import java.util.Iterator;

import common.EventNameTables;
import strings.NameMapper;

public final class EesEventTask implements Runnable
{
	public final EventDispatcher dispatcher;
	public final Event event;
	public final EventTarget target;

	public EesEventTask(EventDispatcher dispatcher, Event event, EventTarget target)
	{
		this.dispatcher = dispatcher;
		this.event = event;
		this.target = target;
	}

	public final void run()
	{
		EventDispatcher owner = dispatcher;
		owner.getClass();
		Event event = this.event;
		boolean equals = "_cmp".equals(event.name);
		MeasurementService service = owner.service;
		if (equals) {
			EventParams eventParams = event.params;
			if (eventParams != null) {
				BaseBundle bundle = eventParams.bundle;
				if (bundle.size() != 0) {
					String string = bundle.getString("_cis");
					// Campaign events coming from the install referrer are renamed to _cmpx
					if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
						service.logger().verbose.log("Event has been filtered ", event.toString());
						// Only the name changes; params, origin and timestamp carry over.
						event = new Event("_cmpx", event.params, event.origin, event.timestamp);
					}
				}
			}
		}
		// Read after the rename, so later logs and name mapping use _cmpx.
		String str = event.name;
		MeasurementStorage storage = service.storage;
		EventConverter converter = service.converter;
		MeasurementService.requireInitialized(storage);
		if (storage.hasEesConfig(target.name)) {
			service.logger().info.log("EES config found for", target.name);
			MeasurementStorage storage1 = service.storage;
			MeasurementService.requireInitialized(storage1);
			r0_2 r0;
			// An empty target name yields no rules and takes the "EES not loaded" branch.
			if (TextUtils.isEmpty(target.name)) {
				r0 = null;
			} else {
				r0 = (r0_2) storage1.eesRules.get(target.name);
			}
			if (r0 != null) {
				try {
					c_2 c2 = r0.c;
					MeasurementService.requireInitialized(converter);
					HashMap params = EventConverter.convertParams(event.params.toMap(), true);
					// If the tables have no mapping for the name, the original name is used.
					String str1 = NameMapper.map(str, EventNameTables.sourceNames, EventNameTables.targetNames);
					str1 = str1 == null ? str : str1;
					if (r0.b(new b_2(str1, event.timestamp, params))) {
						// When c2.b no longer equals c2.a after evaluation, the event is rebuilt
						// from c2.b; otherwise the original is dispatched.
						if (!c2.b.equals(c2.a)) {
							service.logger().info.log("EES edited event", str);
							MeasurementService.requireInitialized(converter);
							event = EventConverter.toEvent(c2.b);
						}
						dispatcher.dispatchEvent(event, target);
						// Each created entry becomes its own event, dispatched to the same target
						// after the main one.
						if (!c2.c.isEmpty()) {
							Iterator it = c2.c.iterator();
							while (it.hasNext()) {
								b_2 bag = (b_2) it.next();
								service.logger().info.log("EES logging created event", bag.a);
								MeasurementService.requireInitialized(converter);
								dispatcher.dispatchEvent(EventConverter.toEvent(bag), target);
							}
						}
						// Returning here skips the fallback dispatch, so the event is not sent
						// twice.
						return;
					}
				}
				catch (n1_2 e)
				{
					MeasurementService errorService = service;
					Logger logger = errorService.logger();
					EventTarget errorTarget = target;
					// After logging, control falls through to dispatch the original event.
					logger.error.logWithCause("EES error. appId, eventName", errorTarget.appId, str);
				}
				service.logger().info.log("EES was not applied to event", str);
			}
			else {
				service.logger().info.log("EES not loaded for", target.name);
			}
		}
		dispatcher.dispatchEvent(event, target);
	}
}
