/*
 * Checks that numeric overlay codes wrapped in j02 become named events on the controller's event
 * target, delivered once the main looper is idled, and that one code clears the overlay state
 * instead. A second test runs DispatchRunnable with two other selector values: one reports a
 * format event to a collector, the other finishes a job on a service and logs a status line.
 */
package ads.overlay

import app.measurement2.JobCallbackService
import app.measurement2.JobServiceHelper
import app.measurement2.MeasurementLogger
import com.google.android.gms.internal.ads.ah2
import com.google.android.gms.internal.ads.et2
import com.google.android.gms.internal.ads.f3_2
import com.google.android.gms.internal.ads.j02
import com.google.android.gms.internal.ads.kq2
import com.google.android.gms.internal.ads.nq2
import com.google.android.gms.internal.ads.ns2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import playback.ListenerEvent

/** G3: overlay events reach the overlay's target through DispatchRunnable; its other two tasks. */
@RunWith(RobolectricTestRunner::class)
class OverlayEventsTest {
    @Test
    fun overlayCodesBecomeNamedEventsOrClearTheOverlay() {
        val sent = mutableListOf<Pair<String, Map<String, String>>>()
        val controller = OverlayController().apply { eventTarget = OverlayController.EventTarget { name, params -> sent += name to params } }
        val adapter = OverlayCallbackAdapter(0, controller)
        // Code 8153 sends the clicked event with no parameters and stores overlay-1 as the overlay
        // id. Code 8161 sends the failed-to-open event with the code as its error value. Code 9999
        // sends nothing.
        adapter.onLmdEvent(j02(8153, "overlay-1"))
        adapter.onLmdEvent(j02(8161, ""))
        adapter.onLmdEvent(j02(9999, ""))
        // Nothing is asserted until the main looper is idled, so the adapter's events are
        // delivered through it.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("onLMDOverlayClicked" to emptyMap(), "onLMDOverlayFailedToOpen" to mapOf("error" to "8161")), sent)
        assertEquals("overlay-1", controller.overlayId)

        // With the overlay marked active, code 8157 resets the id to null and active to false.
        controller.active = true
        adapter.onLmdEvent(j02(8157, ""))
        assertNull(controller.overlayId)
        assertFalse(controller.active)
    }

    @Test
    fun theOtherTasksReportAFormatEventAndFinishTheUploadJob() {
        val collector = ns2()
        val format = f3_2()
        // Selector 1 routes the format into the collector. The single event has 1009 at index 1
        // and a ListenerEvent whose second argument is the format.
        DispatchRunnable(1, et2(kq2(nq2(collector))), format, ah2()).run()
        assertEquals(1009, collector.events.single()[1])
        assertEquals(format, (collector.events.single()[2] as ListenerEvent).args[1])

        val service = JobCallbackService()
        val logger = MeasurementLogger()
        // Selector 2 takes a job helper and a logger with null as the fourth argument. It finishes
        // exactly one job and writes exactly one status line.
        DispatchRunnable(2, JobServiceHelper(service), logger, null).run()
        assertEquals(1, service.finished.size)
        assertEquals("AppMeasurementJobService processed last upload request.", logger.statusLog.lines.single())
    }
}
