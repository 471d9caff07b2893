/*
 * Checks that an exception thrown in a coroutine carrying CrashHandler starts ErrorActivity. That
 * screen must show the stack trace, copy the trace to the clipboard with its Copy button, and open
 * an issue page through a view intent from its Report button.
 */
package app.prefs2

import android.content.ClipboardManager
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.bratetra.music.ui.activities.ErrorActivity
import com.bratetra.music.ui.activities.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import yt.music.player.app.mp3.lyrics.app.R

/** A4: an error in a coroutine opens ErrorActivity with its trace; Copy and Report. */
@RunWith(RobolectricTestRunner::class)
class CrashScreenTest {
    @Test
    fun errorInCoroutineOpensErrorScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Unconfined starts the coroutine at once on this thread, so the exception reaches
        // CrashHandler before launch returns and the started activity can be read immediately.
        CoroutineScope(Dispatchers.Unconfined + CrashHandler(main.applicationContext)).launch {
            throw IllegalStateException("boom")
        }
        // Robolectric records started activities instead of launching them; the same intent is
        // then used to build ErrorActivity.
        val intent = shadowOf(main.application).nextStartedActivity
        assertEquals(ErrorActivity::class.java.name, intent.component!!.className)

        val error = Robolectric.buildActivity(ErrorActivity::class.java, intent).setup().get()
        val trace = error.findViewById<TextView>(R.id.stacktrace)!!.text.toString()
        // The shown trace begins with the exception's class name and message.
        assertTrue(trace.startsWith("java.lang.IllegalStateException: boom"))

        error.findViewById<Button>(R.id.btn_copy)!!.performClick()
        val clipboard = error.getSystemService(ClipboardManager::class.java)
        // Copy puts exactly the shown trace text into the primary clip.
        assertEquals(trace, clipboard!!.primaryClip!!.getItemAt(0).text.toString())

        error.findViewById<Button>(R.id.btn_report)!!.performClick()
        val report = shadowOf(error).nextStartedActivity
        // Report starts an ACTION_VIEW intent whose data is the issue page address.
        assertEquals(Intent.ACTION_VIEW, report.action)
        assertEquals("https://tracker.example/issues", report.dataString)
    }
}
