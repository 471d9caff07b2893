// Stand-in for datatransport's metadata reader: groups (event_id, name, value) rows into a set of
// entries per event id.
package app.cursor;

import android.database.Cursor;
import app.storage.EventStore;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MetadataCollector implements EventStore.DbFunction {
    private final Map<Long, Set<EventStore.MetadataEntry>> metadata;

    public MetadataCollector(Map metadata) {
        this.metadata = metadata;
    }

    @Override
    public Object apply(Object arg) {
        Cursor cursor = (Cursor) arg;
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            Set<EventStore.MetadataEntry> entries = metadata.get(eventId);
            if (entries == null) {
                entries = new HashSet<>();
                metadata.put(eventId, entries);
            }
            entries.add(new EventStore.MetadataEntry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
