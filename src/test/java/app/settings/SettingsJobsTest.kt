/*
 * Exercises the settings jobs under Robolectric: opening the settings from the library toolbar,
 * the proxy switch and the proxy the network client picks up, clearing search history, switching
 * theme and the update check. open builds SettingsActivity, clicks one entry on the root screen
 * and returns the controller with the screen that click opened. current re-reads the top screen,
 * since each navigation adds a fragment to the host's child fragment manager. The @After method
 * closes and clears the shared MusicDatabase instance, and the proxy test resets the shared
 * YouTube.proxy itself.
 */
package app.settings

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import app.playlist.repository.PlaylistRepository
import com.bratetra.innertube.YouTube
import com.bratetra.music.db.MusicDatabase
import com.bratetra.music.ui.activities.MainActivity
import com.bratetra.music.ui.activities.SettingsActivity
import java.net.InetSocketAddress
import java.net.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import yt.music.player.app.mp3.lyrics.app.R

/** F1–F3, F6, B6: the settings screens' jobs, each from the screen that offers it. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun close() {
        MusicDatabase.instance?.close()
        MusicDatabase.instance = null
    }

    /**
     * The controller is returned instead of the activity so a test can reach a recreated activity
     * through controller.get(). The looper idle lets the navigation commit before the new screen
     * is read.
     */
    private fun open(key: String): Pair<ActivityController<SettingsActivity>, PreferenceFragmentCompat> {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        current(controller.get()).findPreference<Preference>(key)!!.performClick()
        ShadowLooper.idleMainLooper()
        return controller to current(controller.get())
    }

    private fun current(activity: SettingsActivity) = activity.supportFragmentManager.findFragmentById(R.id.settings_host)!!
        .childFragmentManager.fragments.last() as PreferenceFragmentCompat

    @Test
    fun theLibraryToolbarOpensTheSettings() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // performIdentifierAction runs the toolbar menu item as if it were tapped; the started
        // intent is then read back from the shadow.
        activity.currentFragment!!.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.settingsActivity, 0)
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theProxySwitchEnablesItsFieldsAndTheClientUsesTheProxy() {
        val (controller, _) = open("pref_general")
        current(controller.get()).findPreference<Preference>("pref_content")!!.performClick()
        ShadowLooper.idleMainLooper()
        val screen = current(controller.get())
        val type = screen.findPreference<Preference>("proxy_type")!!
        val url = screen.findPreference<Preference>("proxy_url")!!
        // Both proxy fields start disabled while the switch is off, and one click on the switch
        // enables both.
        assertFalse(type.isEnabled || url.isEnabled)
        screen.findPreference<Preference>("proxy_enabled")!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(type.isEnabled && url.isEnabled)

        // Setting the url to "localhost:3128" and then building MainActivity makes the activity
        // configure the client. The expected address is created unresolved with host localhost and
        // port 3128, so equality holds only if the client's proxy address is also unresolved.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("proxy_url", "localhost:3128").commit()
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            assertEquals(Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("localhost", 3128)), YouTube.proxy)
        } finally {
            // YouTube.proxy is a shared field, so it is reset even when the assertion fails, which
            // keeps the proxy out of later tests.
            YouTube.proxy = null
        }
    }

    @Test
    fun privacyClearsTheSearchHistory() {
        val repository = PlaylistRepository(app)
        runBlocking { repository.saveSearchHistory("first"); repository.saveSearchHistory("second") }
        val (_, screen) = open("pref_privacy")
        screen.findPreference<Preference>("pref_clear_search_history")!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Clearing may finish after the looper idles, so the history is polled every 20 ms for up
        // to 5000 ms. The final assertion still fails if any entries remain.
        val deadline = System.currentTimeMillis() + 5000
        while (runBlocking { repository.getHistory() }.isNotEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertEquals(emptyList<Any>(), runBlocking { repository.getHistory() })
    }

    @Test
    fun aThemeChangeRecreatesTheActivityInTheNewTheme() {
        val (controller, screen) = open("pref_appearance")
        val before = controller.get()
        screen.findPreference<Preference>("dark_theme")!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Item index 2 of the theme list is the choice expected to give MODE_NIGHT_YES. Picking it
        // recreates the activity, so controller.get() returns a different instance.
        dialog.listView.performItemClick(dialog.listView.getChildAt(2), 2, 2)
        ShadowLooper.idleMainLooper()
        assertNotSame(before, controller.get())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, controller.get().delegate.localNightMode)
    }

    @Test
    fun theUpdateCheckShowsTheLastVersion() {
        val (_, screen) = open("pref_about")
        screen.findPreference<Preference>("pref_check_update")!!.performClick()
        ShadowLooper.idleMainLooper()
        // The update check reports its result as a toast, compared here by its exact text.
        assertEquals("You have the latest version", ShadowToast.getTextOfLatestToast())
    }
}
