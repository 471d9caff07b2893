/*
 * Covers a round trip through EventInserter and EventLoader, the drop counters kept in
 * log_event_dropped, and activation of a newly fetched Remote Config snapshot. The store tests
 * open an EventStore over a fresh database with a chosen StoreConfigValue and close its helper at
 * the end. The Remote Config test sets both cached tasks directly and runs its work on the calling
 * thread.
 */
package app.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.configcache.ConfigSnapshot;
import app.droplog.DropLog;
import app.experiments.ExperimentManager;
import app.jobs.Job;
import app.jobs.Jobs;
import app.navigation.NavigationHandler;
import app.priority.Priority;
import app.remoteconfig.RemoteConfig;
import app.transport.DeliveryContext;
import app.transport.EventData;
import app.transport.EventDataImpl;
import java.util.Date;
import java.util.List;
import javax.inject.Provider;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** H2: events persisted by the inserter come back in a batch; drop counters are kept; Remote Config activates. */
@RunWith(RobolectricTestRunner.class)
public class EventStoreJobsTest {
    private final Provider<Object> context = RuntimeEnvironment::getApplication;

    private EventStore openStore(StoreConfig config) {
        StoreFactory factory = new StoreFactory(context, EventsPackageProvider.InstanceHolder.INSTANCE,
                DefaultValueProvider.InstanceHolder.INSTANCE);
        return new EventStore((EventDatabaseHelper) factory.get(), config);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPersistedEventComesBackInTheBatchWithItsChunkedPayload() {
        // The 10-byte payload is longer than the third config argument, 4, which is the case the
        // test name calls chunked. The loader must give back all 10 bytes in their original order.
        EventStore store = openStore(new StoreConfigValue(1 << 20, 10, 4));
        DeliveryContext transport = new DeliveryContext("cct", new byte[] {7}, Priority.HIGHEST);
        byte[] payload = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        EventData event = new EventDataImpl.Builder("FIREPERF", 10, 1, new EventData.Payload(new EventData.Encoding("proto"), payload), null)
                .addMetadata("sdk", "20.0").build();
        // Insert and load each run in their own transaction with the same transport, so the batch
        // holds exactly the one event.
        store.inTransaction(new EventInserter(store, event, transport));

        List<EventRecord> batch = (List<EventRecord>) store.inTransaction(new EventLoader(store, transport));
        assertEquals(1, batch.size());
        assertArrayEquals(payload, batch.get(0).getEvent().getPayload().bytes);
        assertEquals("20.0", batch.get(0).getEvent().getMetadata().get("sdk"));
        store.helper.close();
    }

    @Test
    public void aFullStoreDropsTheEventAndBothDropCountersAreKept() {
        // A first config argument of 1 leaves no room for even a 1-byte payload. The inserter
        // therefore returns -1 for the dropped event and records one CACHE_FULL drop.
        EventStore store = openStore(new StoreConfigValue(1, 10, 4));
        EventData event = new EventDataImpl.Builder("FIREPERF", 10, 1, new EventData.Payload(new EventData.Encoding("proto"), new byte[1]), null).build();
        assertEquals(-1L, store.inTransaction(new EventInserter(store, event, new DeliveryContext("cct", null, Priority.DEFAULT))));
        SQLiteDatabase db = store.getDatabase();
        // Each one-row cursor holds a count and a log source. The first handler records 2 drops
        // and the second records 3, both under cct.
        EventStore.withCursor(db.rawQuery("SELECT 2, 'cct'", null), new PreferenceHandler(store));
        EventStore.withCursor(db.rawQuery("SELECT 3, 'cct'", null), new SettingsActionHandler(store));

        // Querying both log sources catches the CACHE_FULL row under the event's transport name,
        // FIREPERF, and the two handler rows under cct. Ordering by reason and mapping each code
        // through DropLog.Reason.values() produces the expected text.
        try (Cursor counts = db.rawQuery("SELECT reason, events_dropped_count FROM log_event_dropped WHERE log_source = 'FIREPERF' OR log_source = 'cct' ORDER BY reason", null)) {
            StringBuilder seen = new StringBuilder();
            while (counts.moveToNext()) {
                seen.append(DropLog.Reason.values()[counts.getInt(0)]).append('=').append(counts.getLong(1)).append(' ');
            }
            assertEquals("MESSAGE_TOO_OLD=2 CACHE_FULL=1 MAX_RETRIES_REACHED=3 ", seen.toString());
        }
        store.helper.close();
    }

    @Test
    public void aNewlyFetchedConfigIsActivatedWithItsExperiments() throws Exception {
        // Runnable::run makes the config's executor run each task immediately on the calling
        // thread.
        RemoteConfig config = new RemoteConfig(Runnable::run);
        config.experimentManager = new ExperimentManager();
        // The fetched snapshot's time, 2000, is later than the active one's, 1000, which is the
        // case in which activation goes ahead.
        ConfigSnapshot fetched = new ConfigSnapshot(new JSONArray("[{\"experimentId\":\"e1\"}]"), new Date(2000));
        ConfigSnapshot active = new ConfigSnapshot(new JSONArray(), new Date(1000));

        config.fetchedCache.cachedTask = Jobs.forResult(fetched);
        config.activatedCache.cachedTask = Jobs.forResult(active);

        // After a fetch, the fetched config is activated once both caches have been read.
        Job activation = new NavigationHandler(config).then(null);
        ShadowLooper.idleMainLooper();
        assertTrue((Boolean) activation.getResult());
        assertEquals(fetched, config.activatedCache.cachedTask.getResult());
        assertEquals("e1", config.experimentManager.experiments.get(0).get("experimentId"));
        // With the same snapshot given as both fetched and active, the returned job's result is
        // false and nothing is activated.
        assertEquals(false, ((Job) new EventInserter(config, Jobs.forResult(fetched), Jobs.forResult(fetched)).then(null)).getResult());
    }
}
