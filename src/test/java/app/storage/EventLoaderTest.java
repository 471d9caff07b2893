/*
 * Checks that EventLoader, run through EventStore.inTransaction, builds one delivery batch from
 * rows written straight into the event tables. persist writes two transport contexts for the same
 * backend, at priorities 0 and 1, and three events, one of whose payloads is split across
 * event_payloads rows. The tests then load for one context and check order, payloads, metadata and
 * the batch limit. Each test closes its store's helper at the end.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import app.priority.Priority;
import app.transport.DeliveryContext;
import java.util.List;
import javax.inject.Provider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventLoaderTest {
    private final Provider<Object> context = RuntimeEnvironment::getApplication;

    private EventStore openStore(StoreConfig config) {
        StoreFactory factory = new StoreFactory(context, EventsPackageProvider.InstanceHolder.INSTANCE,
                DefaultValueProvider.InstanceHolder.INSTANCE);
        return new EventStore((EventDatabaseHelper) factory.get(), config);
    }

    /**
     * pairs alternates column name and value, so it must have an even length or pairs[i + 1] goes
     * out of bounds. Byte arrays are stored as blobs; any other value is stored as its
     * String.valueOf text.
     */
    private static long insert(SQLiteDatabase db, String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof byte[]) {
                values.put((String) pairs[i], (byte[]) pairs[i + 1]);
            } else {
                values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
            }
        }
        return db.insert(table, null, values);
    }

    private static void persist(SQLiteDatabase db) {
        long normal = insert(db, "transport_contexts", "backend_name", "cct", "priority", 0, "next_request_ms", 0);
        long low = insert(db, "transport_contexts", "backend_name", "cct", "priority", 1, "next_request_ms", 0);
        long first = insert(db, "events", "context_id", normal, "transport_name", "FIREPERF", "timestamp_ms", 10,
                "uptime_ms", 1, "payload_encoding", "proto", "payload", new byte[] {1, 2}, "num_attempts", 0, "inline", 1);
        insert(db, "event_metadata", "event_id", first, "name", "sdk", "value", "20.0");
        insert(db, "events", "context_id", normal, "transport_name", "FIREPERF", "timestamp_ms", 20,
                "uptime_ms", 2, "payload_encoding", "proto", "payload", new byte[0], "num_attempts", 0, "inline", 0);
        // The second event written to the empty events table gets row id 2, the id these chunks
        // point to. They are inserted out of order, sequence 2 before 1, so the loader must join
        // them by sequence number into 3 bytes.
        long chunked = 2;
        insert(db, "event_payloads", "event_id", chunked, "sequence_num", 2, "bytes", new byte[] {5});
        insert(db, "event_payloads", "event_id", chunked, "sequence_num", 1, "bytes", new byte[] {3, 4});
        insert(db, "events", "context_id", low, "transport_name", "FIREBASE_CRASHLYTICS", "timestamp_ms", 30,
                "uptime_ms", 3, "payload_encoding", "json", "payload", new byte[] {9}, "num_attempts", 0, "inline", 1);
    }

    @Test
    public void batchHoldsTheContextsEventsThenOtherPrioritiesWithMetadata() {
        EventStore store = openStore((StoreConfig) ConfigProvider.InstanceHolder.INSTANCE.get());
        SQLiteDatabase db = store.getDatabase();
        persist(db);

        // Loading for cct at DEFAULT puts the two events of the priority-0 context first, then the
        // priority-1 context's event, whose context comes back as VERY_LOW.
        DeliveryContext context = new DeliveryContext("cct", null, Priority.DEFAULT);
        List<EventRecord> batch = (List<EventRecord>) store.inTransaction(new EventLoader(store, context));

        assertEquals(3, batch.size());
        // The first event carries its metadata row and its 2-byte inline payload. The second joins
        // its 1 + 2 chunk bytes into 3 and has no metadata.
        assertEquals("20.0", batch.get(0).getEvent().getMetadata().get("sdk"));
        assertEquals(2, batch.get(0).getEvent().getPayload().bytes.length);
        assertEquals(3, batch.get(1).getEvent().getPayload().bytes.length);
        assertNull(batch.get(1).getEvent().getMetadata().get("sdk"));
        assertEquals("FIREBASE_CRASHLYTICS", batch.get(2).getEvent().getTransportName());
        assertEquals(Priority.VERY_LOW, batch.get(2).getTransportContext().getPriority());
        store.helper.close();
    }

    @Test
    public void batchStopsAtTheLoadBatchSize() {
        // The second argument, 2, caps the batch below the 3 stored events.
        EventStore store = openStore(new StoreConfigValue(1 << 20, 2, 1024));
        persist(store.getDatabase());

        DeliveryContext context = new DeliveryContext("cct", null, Priority.VERY_LOW);
        List<EventRecord> batch = (List<EventRecord>) store.inTransaction(new EventLoader(store, context));

        assertEquals(2, batch.size());
        // Loading for VERY_LOW puts that context's own event first, and the batch takes one more
        // before the cap of 2.
        assertEquals("FIREBASE_CRASHLYTICS", batch.get(0).getEvent().getTransportName());
        store.helper.close();
    }
}
