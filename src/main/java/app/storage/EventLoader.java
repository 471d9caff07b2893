/*
 * Loads a batch of pending events for one transport context and attaches their stored metadata; it
 * also fans a callback event out to two listeners. apply first takes events at the context's own
 * priority, then tops up from the other priorities until the configured batch size is reached. It
 * then queries event_metadata for all collected ids with one IN clause and rebuilds each record
 * that has metadata.
 */
package app.storage;

import android.database.sqlite.SQLiteDatabase;

import app.callbacks.CallbackEvent;
import app.callbacks.CallbackRegistry;
import app.cursor.MetadataCollector;
import app.priority.Priority;
import app.transport.DeliveryContext;
import app.transport.EventDataImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

public final class EventLoader implements EventStore.DbFunction, CallbackRegistry.Listener {

    /**
     * For onEvent both fields are listeners; for apply the first is the EventStore and the second
     * the DeliveryContext.
     */
    public final Object firstListener;
    public final Object secondListener;

    public EventLoader(Object firstListener, Object secondListener) {
        this.firstListener = firstListener;
        this.secondListener = secondListener;
    }

    @Override
    public void onEvent(CallbackEvent o) {
        CallbackRegistry.Listener one = (CallbackRegistry.Listener) this.firstListener;
        CallbackRegistry.Listener two = (CallbackRegistry.Listener) this.secondListener;
        // The order is fixed: the first listener always sees the event before the second.
        one.onEvent(o);
        two.onEvent(o);
    }

    @Override
    public Object apply(Object arg1) {
        EventStore that = (EventStore) this.firstListener;
        DeliveryContext priority = (DeliveryContext) this.secondListener;
        SQLiteDatabase dbHelper = (SQLiteDatabase) arg1;

        StoreConfig mMaxBlobByte = that.config;
        ArrayList events = that.loadEvents(dbHelper, priority, mMaxBlobByte.getLoadBatchSize());
        Priority[] values = Priority.values();
        // Fill the rest of the batch with events of the other priorities.
        for (Priority value : values) {
            // Priorities are visited in enum order. For example, with a batch size of 100 and 60
            // events already loaded, 40 remain for the next priority, and the loop stops once
            // nothing remains.
            if (value != priority.getPriority()) {
                int remaining = mMaxBlobByte.getLoadBatchSize() - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(that.loadEvents(dbHelper, priority.withPriority(value), remaining));
            }
        }

        HashMap metadata = new HashMap<>();
        StringBuilder query = new StringBuilder("event_id IN (");
        // For example, ids 4, 7 and 9 produce "event_id IN (4,7,9)", with commas only between ids.
        for (int i = 0; i < events.size(); i++) {
            query.append(((EventRecord) events.get(i)).getEventId());
            if (i < events.size() - 1) {
                query.append(',');
            }
        }

        query.append(')');
        EventStore.withCursor(dbHelper.query("event_metadata",
                new String[]{"event_id", "name", "value"},
                query.toString(),
                null,
                null,
                null,
                null),
                new MetadataCollector(metadata));

        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            EventRecord record = (EventRecord) iterator.next();
            // A record without metadata keeps its original object.
            if (!metadata.containsKey(record.getEventId())) {
                continue;
            }

            EventDataImpl.Builder builder = record.getEvent().toBuilder();
            for (EventStore.MetadataEntry entry : (Set<EventStore.MetadataEntry>) metadata.get(record.getEventId())) {
                builder.addMetadata(entry.key, entry.value);
            }

            // The iterator's set replaces the element in place, so list order and size stay
            // unchanged.
            iterator.set(new EventRecordValue(
                    record.getEventId(),
                    record.getTransportContext(),
                    builder.build()));
        }

        return events;
    }
}
