/*
 * Checks DelayedTask scheduling on the Robolectric main looper, using a subclass whose execute
 * only counts its calls. Time moves only when the test idles the looper, so the test decides
 * exactly when the delay elapses.
 */
package app.measurement2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DelayedTaskTest {
    /**
     * runs counts execute calls, so the test can tell whether the delayed work fired and how
     * often.
     */
    static final class Upload extends DelayedTask {
        int runs;

        Upload(AppServices services) {
            super(services);
        }

        @Override
        public void execute() {
            runs++;
        }
    }

    @Test
    public void scheduledTaskRunsAfterItsDelayAndACancelledOneDoesNot() {
        Upload upload = new Upload(new AppServices(RuntimeEnvironment.getApplication()));
        upload.schedule(1000);
        // A pending task holds a nonzero scheduledTime; after it has run, the value is back to
        // zero.
        assertTrue(upload.scheduledTime > 0);
        // 500 ms of a 1000 ms delay is too early; the next 600 ms brings the total to 1100 ms,
        // past the delay, so runs becomes 1.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0, upload.runs);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(1, upload.runs);
        assertEquals(0, upload.scheduledTime);

        upload.schedule(1000);
        // Cancelling before the looper advances means even 2000 ms, twice the delay, leaves runs
        // at 1.
        upload.cancel();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(1, upload.runs);
    }
}
