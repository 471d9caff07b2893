/*
 * Launches MainActivity and lets the main looper run the banner load. It then checks that the
 * player sheet's container holds exactly one AdView of AdSize.BANNER with no child views.
 */
package app.ui.handlers

import android.widget.FrameLayout
import com.bratetra.music.db.MusicDatabase
import com.bratetra.music.ui.activities.MainActivity
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import yt.music.player.app.mp3.lyrics.app.R

/** G2: the player sheet holds one banner of the code's size; the ad service never fills it, so it stays empty. */
@RunWith(RobolectricTestRunner::class)
class PlayerBannerTest {
    /**
     * Closes and clears the shared MusicDatabase instance that MainActivity opened, so the next
     * test starts from a fresh one.
     */
    @After
    fun close() {
        MusicDatabase.instance?.close()
        MusicDatabase.instance = null
    }

    @Test
    fun theSheetHoldsAnEmptyBannerAfterNoFill() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val container = activity.findViewById<FrameLayout>(R.id.includes)!!
        assertEquals(1, container.childCount)
        val banner = container.getChildAt(0) as AdView
        assertSame(AdSize.BANNER, banner.adSize)
        assertEquals(0, banner.childCount)
    }
}
