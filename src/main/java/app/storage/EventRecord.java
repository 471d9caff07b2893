/*
 * AutoValue abstract value type that pairs a stored event id with its transport context and event
 * data; AutoValue generates the concrete implementation.
 */
package app.storage;

import app.transport.DeliveryContext;
import app.transport.EventData;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EventRecord {
    public abstract long getEventId();

    public abstract DeliveryContext getTransportContext();

    public abstract EventData getEvent();
}
