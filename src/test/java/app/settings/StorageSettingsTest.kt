/*
 * Puts a 4096-byte file in the image cache before the storage screen opens and checks that the
 * screen's size summary reflects it. It then clears the cache from the screen and checks that both
 * the file and the summary are updated.
 */
package app.settings

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.bratetra.music.ui.activities.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import yt.music.player.app.mp3.lyrics.app.R
import java.io.File

/** F4: clearing the image cache empties it and the size label shows what is left. */
@RunWith(RobolectricTestRunner::class)
class StorageSettingsTest {
    @Test
    fun clearingTheImageCacheEmptiesItAndUpdatesTheSummary() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The file sits two directories below image_cache, so the size must be counted through
        // nested folders. The parent folders are made first so writeBytes has somewhere to write.
        val cached = File(activity.cacheDir, "image_cache/a/1.img").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4096)) }
        fun current() = activity.supportFragmentManager.findFragmentById(R.id.settings_host)!!
            .childFragmentManager.fragments.last() as PreferenceFragmentCompat
        current().findPreference<Preference>("pref_storage")!!.performClick()
        ShadowLooper.idleMainLooper()
        val maxSize = current().findPreference<Preference>("pref_max_image_cache_size")!!
        // The summary doubles as the failure message. Only its leading 4 is checked, matching the
        // 4096 bytes written.
        assertTrue(maxSize.summary.toString(), maxSize.summary.toString().startsWith("4"))

        // No looper idle follows the click, so the file must be gone and the summary updated by
        // the time performClick returns.
        current().findPreference<Preference>("pref_clear_image_cache")!!.performClick()
        assertTrue(!cached.exists())
        assertEquals("0 B used", maxSize.summary.toString())
    }
}
