/*
 * Records exceptions through the shared CrashReporter and reads back the event files its store
 * writes. Each file name is "event" followed by the sequence number zero-padded to ten digits, and
 * the tests read that number before recording so they know the name the next event will get. The
 * second test records two more events than the per-session limit and expects exactly the limit to
 * remain, with the first file gone.
 */
package app.crash.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import crash.CrashReporter;
import java.io.File;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionEventStoreTest {
    @Test
    public void recordedExceptionIsPersistedAndReadBack() throws Exception {
        CrashReporter reporter = CrashReporter.getInstance();
        // Sequence number 7, for example, gives event0000000007.
        String name = String.format("event%010d", reporter.store.sequenceNumber.get());
        reporter.record(new IllegalStateException("ad failed"));

        File file = reporter.store.fileStore.getEventFile(reporter.sessionId, name);
        // readFile returns the file's text, which is parsed here as a single JSON object.
        JSONObject event = new JSONObject(SessionEventStore.readFile(file));
        assertEquals("error", event.getString("type"));
        assertEquals("ad failed", event.getJSONObject("exception").getString("reason"));
    }

    @Test
    public void oldestEventsAreTrimmedToTheLimit() throws Exception {
        CrashReporter reporter = CrashReporter.getInstance();
        String first = String.format("event%010d", reporter.store.sequenceNumber.get());
        for (int i = 0; i < SessionEventStore.MAX_EVENTS_PER_SESSION + 2; i++) {
            reporter.record(new RuntimeException("e" + i));
        }
        File dir = new File(reporter.store.fileStore.sessionsDirectory, reporter.sessionId);
        String[] names = dir.list();
        // Two events over the limit leave exactly the limit on disk, and the oldest named file has
        // been removed.
        assertEquals(SessionEventStore.MAX_EVENTS_PER_SESSION, names.length);
        assertTrue(!new File(dir, first).exists());
    }
}
