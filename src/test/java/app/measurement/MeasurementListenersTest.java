/*
 * Checks how listeners registered through EventListenerRegistrar receive events logged on one m2_2
 * instance. Each test builds the registrar over that instance and attaches a ParamEventTracker,
 * and in the first test an EventTracker as well. Each tracker hands what it forwards to its own
 * AnalyticsEventReceiver, whose breadcrumbs list the assertions read. The first test logs three
 * events and checks what each receiver recorded. The second registers an already registered
 * listener again and checks that nothing is doubled.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;

import analytics.EventTracker;
import analytics.ParamEventTracker;
import android.os.Bundle;
import com.google.android.gms.internal.measurement.m2_2;
import crash.AnalyticsEventReceiver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementListenersTest {
    @Test
    public void registeredListenersForwardLoggedEvents() {
        m2_2 sdk = new m2_2();
        EventListenerRegistrar registrar = new EventListenerRegistrar(sdk);
        AnalyticsEventReceiver breadcrumbs = new AnalyticsEventReceiver();
        ParamEventTracker paramTracker = new ParamEventTracker(registrar, breadcrumbs);
        AnalyticsEventReceiver messages = new AnalyticsEventReceiver();
        EventTracker tracker = new EventTracker(registrar, messages);
        // Marks _ae as watched for the EventTracker; the assertions below expect only that event
        // at its receiver.
        tracker.seenEvents.add("_ae");

        Bundle params = new Bundle();
        params.putString("song", "a");
        sdk.logEvent("app", "play_song", params);
        sdk.logEvent("app", "screen_view", new Bundle());
        sdk.logEvent("app", "_ae", new Bundle());

        assertEquals(2, sdk.e.size());
        // The reserved screen_view is not forwarded; play_song and _ae are, with their params.
        assertEquals(2, breadcrumbs.breadcrumbs.size());
        Bundle first = breadcrumbs.breadcrumbs.get(0).second;
        // Each breadcrumb is a Pair of an int code and a Bundle; the param tracker records code 3,
        // with the event name under name and the logged params nested under params.
        assertEquals(3, (int) breadcrumbs.breadcrumbs.get(0).first);
        assertEquals("play_song", first.getString("name"));
        assertEquals("a", first.getBundle("params").getString("song"));
        // Only the watched event reaches the other listener, under its public name.
        assertEquals(1, messages.breadcrumbs.size());
        // The EventTracker records code 2 and reports the event under events by its public name,
        // so _ae arrives as app_exception.
        assertEquals(2, (int) messages.breadcrumbs.get(0).first);
        assertEquals("app_exception", messages.breadcrumbs.get(0).second.getString("events"));
    }

    @Test
    public void aListenerIsRegisteredOnce() {
        m2_2 sdk = new m2_2();
        EventListenerRegistrar registrar = new EventListenerRegistrar(sdk);
        AnalyticsEventReceiver breadcrumbs = new AnalyticsEventReceiver();
        ParamEventTracker paramTracker = new ParamEventTracker(registrar, breadcrumbs);
        // Casts the first Pair in sdk.e back to OnEventListener and registers it a second time.
        registrar.registerListener((EventListenerRegistrar.OnEventListener) ((android.util.Pair) sdk.e.get(0)).first);

        sdk.logEvent("app", "play_song", new Bundle());
        // One entry and one breadcrumb after one event show the repeat registration added nothing
        // and caused no second delivery.
        assertEquals(1, sdk.e.size());
        assertEquals(1, breadcrumbs.breadcrumbs.size());
    }
}
