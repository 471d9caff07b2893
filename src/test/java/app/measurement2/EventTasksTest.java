/*
 * Runs EesEventTask directly against a MeasurementService reached through an EventDispatcher and
 * checks what the service stores. One test covers a referrer campaign event that is stored under a
 * changed name. The other installs rules for the target app and checks that the event passes
 * through them before storage.
 */
package app.measurement2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import com.google.android.gms.internal.measurement.r0_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventTasksTest {
    private final MeasurementService service = new MeasurementService();
    private final EventDispatcher dispatcher = new EventDispatcher(service);
    /**
     * The target pairs the app name, used as the rules key, with the id string that each stored
     * entry carries.
     */
    private final EventTarget app = new EventTarget("yt.music.player.app.mp3.lyrics.app", "1:42:android:0a");

    @Test
    public void referrerCampaignEventIsStoredUnderItsFilteredName() {
        Bundle params = new Bundle();
        // A _cmp event with _cis set to referrer API is expected to be stored as _cmpx.
        params.putString("_cis", "referrer API");
        new EesEventTask(dispatcher, new Event("_cmp", new EventParams(params), "auto", 5L), app).run();

        // Running the task connects the service first; each stored entry pairs the event with the
        // target's id string.
        assertTrue(service.connected);
        assertEquals(1, service.stored.size());
        assertEquals("_cmpx", service.stored.get(0).first.name);
        assertEquals("1:42:android:0a", service.stored.get(0).second);
    }

    @Test
    public void eventRunsThroughTheAppsRulesThenIsStored() {
        r0_2 rules = new r0_2();
        // Rules are looked up by the target's name in eesRules.
        service.storage.eesRules.put(app.name, rules);
        Bundle params = new Bundle();
        params.putString("song", "a");
        new EesEventTask(dispatcher, new Event("_ae", new EventParams(params), "app", 9L), app).run();

        // The rules object is read back with the public name app_exception and the song param,
        // while the stored event keeps its internal name _ae.
        assertEquals("app_exception", rules.c.a.a);
        assertEquals("a", rules.c.a.c.get("song"));
        assertEquals(1, service.stored.size());
        assertEquals("_ae", service.stored.get(0).first.name);
    }
}
