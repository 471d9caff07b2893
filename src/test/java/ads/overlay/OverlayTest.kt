/*
 * Exercises the interstitial close view and the fallback overlay inside an activity built by
 * Robolectric. The close-view test sets two flags on the shared component holder instance and
 * restores them in finally, so later tests see the defaults again. It then calls the fade listener
 * by hand to show that taps are dropped while the fade runs. The second test checks the state the
 * fallback overlay reports and that it finishes its activity.
 */
package ads.overlay

import ads.client.ComponentHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.internal.ads.pr
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ad overlay pieces: the close view and the fallback overlay. */
@RunWith(RobolectricTestRunner::class)
class OverlayTest {
    /**
     * Sends a down and an up 10 ms apart at the same point, then idles the main looper so any
     * click the view posts has run before the caller asserts.
     */
    private fun tap(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun closeViewFadesItsButtonInAndIgnoresClicksWhileFading() {
        val flags = ComponentHolder.INSTANCE.orComponent
        // These two flags hold a 500 and true only inside this test; finally sets them back to 0
        // and false.
        flags.put(pr.P0, 500L)
        flags.put(pr.Q0, true)
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            var closes = 0
            val view = InterstitialCloseView(activity, OverlayParams(4, 4, 4, 32)) { closes++ }
            // The button is fully transparent before the view is attached.
            assertEquals(0f, view.closeButton.alpha, 0f)
            activity.setContentView(view)
            val fade = CloseButtonFadeListener(view)
            // Between fade start and fade end a tap leaves closes at 0; after the end the same tap
            // counts once.
            fade.onAnimationStart(ValueAnimator())
            tap(view.closeButton)
            assertEquals(0, closes)
            fade.onAnimationEnd(ValueAnimator())
            tap(view.closeButton)
            assertEquals(1, closes)
        } finally {
            flags.put(pr.P0, 0L)
            flags.put(pr.Q0, false)
        }
    }

    @Test
    fun missingOverlayClosesItsActivityWithStateFour() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val overlay = MissingOverlayActivity(activity)
        overlay.X3(null)
        // Calling X3 with null must leave overlay state 4 and the wrapped activity finishing.
        assertEquals(4, overlay.overlayState)
        assertTrue(activity.isFinishing)
    }
}
