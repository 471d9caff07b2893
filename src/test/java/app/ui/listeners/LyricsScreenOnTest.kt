package app.ui.listeners

import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.music.songflows.PlaybackViewModel
import com.bratetra.music.db.MusicDatabase
import com.bratetra.music.ui.activities.MainActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** E1: the screen stays on while the lyrics show in the expanded player sheet. */
@RunWith(RobolectricTestRunner::class)
class LyricsScreenOnTest {
    @After
    fun close() {
        // The database instance is static and outlives the activity, so it is closed and cleared
        // after each test.
        MusicDatabase.instance?.close()
        MusicDatabase.instance = null
    }

    @Test
    fun screenStaysOnOnlyWhileLyricsShowInTheExpandedSheet() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // Kotlin's infix `and` binds tighter than `!=`, so this masks the keep-screen-on bit
        // before comparing it with zero.
        val screenOn = { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0 }
        val viewModel = ViewModelProvider(activity)[PlaybackViewModel::class.java]
        // With the sheet hidden the screen may turn off, lyrics or not.
        viewModel.changeCursor()
        ShadowLooper.idleMainLooper()
        assertFalse(screenOn())
        activity.showNowPlaying()
        ShadowLooper.idleMainLooper()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehavior.state)
        // In the expanded sheet, switching between lyrics and artwork keeps the screen on with the lyrics only.
        val seen = (1..2).map {
            viewModel.changeCursor()
            ShadowLooper.idleMainLooper()
            assertEquals(viewModel.showLyricsPref.value, screenOn())
            screenOn()
        }
        // Two toggles must give one on and one off state; without this, the loop would also pass
        // if changeCursor changed nothing.
        assertEquals(setOf(true, false), seen.toSet())
    }
}
