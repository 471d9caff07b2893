/*
 * Walks SettingsActivity from the root screen to General and on to Content, checking the toolbar
 * title at each step and that the top screen is a ContentSettingsFragment at the end.
 */
package app.settings

import androidx.preference.PreferenceFragmentCompat
import com.bratetra.music.ui.activities.SettingsActivity
import com.bratetra.music.ui.fragments.settings.ContentSettingsFragment
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import yt.music.player.app.mp3.lyrics.app.R

/** F1: the settings root leads to general and on to content; the toolbar shows each screen's label. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    @Test
    fun preferenceClicksNavigateBetweenScreens() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val toolbar = activity.findViewById<MaterialToolbar>(R.id.toolbar)!!
        assertEquals("Settings", toolbar.title.toString())

        // A local function, so each call finds the screen now on top: the last fragment in the
        // host's child fragment manager.
        fun current() = activity.supportFragmentManager.findFragmentById(R.id.settings_host)!!
            .childFragmentManager.fragments.last() as PreferenceFragmentCompat
        current().findPreference<androidx.preference.Preference>("pref_general")!!.performClick()
        // Idling the main looper commits the navigation, so the title is read only after the new
        // screen is in place.
        ShadowLooper.idleMainLooper()
        assertEquals("General", toolbar.title.toString())
        current().findPreference<androidx.preference.Preference>("pref_content")!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Content", toolbar.title.toString())
        assertTrue(current() is ContentSettingsFragment)
    }
}
