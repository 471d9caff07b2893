// Stand-in for datatransport's SQLiteEventStore: the event database, its limits, the drop
// counters and the queries its insert and load functions use.
package app.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import app.droplog.DropLog;
import app.priority.Priority;
import app.transport.DeliveryContext;
import app.transport.EventData;
import app.transport.EventDataImpl;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public final class EventStore {
    public final EventDatabaseHelper helper;
    public final StoreConfig config;

    public EventStore(EventDatabaseHelper helper, StoreConfig config) {
        this.helper = helper;
        this.config = config;
    }

    public interface DbFunction {
        Object apply(Object arg);
    }

    public static final class MetadataEntry {
        public final String key;
        public final String value;

        public MetadataEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Runs the function on the database in one transaction. */
    public Object inTransaction(DbFunction function) {
        SQLiteDatabase db = getDatabase();
        // This stub begins the transaction once, with no retry if the database is locked, unlike
        // datatransport's SQLiteEventStore, which retries until a timeout.
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public void recordDropped(long count, DropLog.Reason reason, String logSource) {
        String[] key = {logSource, Integer.toString(reason.ordinal())};
        SQLiteDatabase db = getDatabase();
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, 0)", key);
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                new Object[] {count, logSource, reason.ordinal()});
    }

    public static Object withCursor(Cursor cursor, DbFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public static Long findContextId(SQLiteDatabase db, DeliveryContext context) {
        String extras = context.getExtras() == null ? null : Base64.encodeToString(context.getExtras(), 0);
        String where = "backend_name = ? AND priority = ? AND " + (extras == null ? "extras IS NULL" : "extras = ?");
        String priority = Integer.toString(context.getPriority().ordinal());
        String[] args = extras == null
                ? new String[] {context.getBackendName(), priority}
                : new String[] {context.getBackendName(), priority, extras};
        try (Cursor cursor = db.query("transport_contexts", new String[] {"_id"}, where, args, null, null, null)) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }

    public ArrayList loadEvents(SQLiteDatabase db, DeliveryContext context, int limit) {
        ArrayList<EventRecord> events = new ArrayList<>();
        Long contextId = findContextId(db, context);
        if (contextId == null) {
            return events;
        }
        try (Cursor cursor = db.query("events",
                new String[] {"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"},
                "context_id = ?", new String[] {contextId.toString()}, null, null, null, Integer.toString(limit))) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                byte[] payload = cursor.getInt(7) != 0 ? cursor.getBlob(5) : readChunks(db, id);
                EventData event = new EventDataImpl.Builder(cursor.getString(1), cursor.getLong(2), cursor.getLong(3),
                        new EventData.Payload(new EventData.Encoding(cursor.getString(4)), payload),
                        cursor.isNull(6) ? null : cursor.getInt(6)).build();
                events.add(new EventRecordValue(id, context, event));
            }
        }
        return events;
    }

    private static byte[] readChunks(SQLiteDatabase db, long eventId) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (Cursor cursor = db.query("event_payloads", new String[] {"bytes"}, "event_id = ?",
                new String[] {Long.toString(eventId)}, null, null, "sequence_num")) {
            while (cursor.moveToNext()) {
                bytes.write(cursor.getBlob(0), 0, cursor.getBlob(0).length);
            }
        }
        return bytes.toByteArray();
    }
}
