/*
 * Immutable holder of one stored event: the constructor keeps its id, delivery context and event
 * data, and each override of EventRecord returns one of them unchanged.
 */
package app.storage;

import app.transport.DeliveryContext;
import app.transport.EventData;

/**
 * The value class that AutoValue generates for EventRecord.
 */
final class EventRecordValue extends EventRecord {
    private final long eventId;
    private final DeliveryContext transportContext;
    private final EventData event;

    /**
     * Stores the arguments as given, with no null or range checks.
     */
    EventRecordValue(long eventId, DeliveryContext transportContext, EventData event) {
        this.eventId = eventId;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public long getEventId() {
        return eventId;
    }

    @Override
    public DeliveryContext getTransportContext() {
        return transportContext;
    }

    @Override
    public EventData getEvent() {
        return event;
    }
}
