/*
 * Drives the settings backup and restore end to end through SettingsActivity under Robolectric. A
 * backup of two playlists and one preference is written to a zip in the app's files directory, the
 * playlists are deleted, and the restore brings them back. backupScreen opens the backup screen
 * and returns a lambda that re-reads the top preference screen. confirm clicks an entry, accepts
 * its dialog and answers the activity-for-result request with the target file. The shared
 * MusicDatabase instance is closed and cleared after each test and at set points inside it, so
 * each step reopens the database from disk.
 */
package app.settings

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import app.playlist.repository.PlaylistRepository
import app.song.model.Album
import com.bratetra.music.db.MusicDatabase
import com.bratetra.music.ui.activities.MainActivity
import com.bratetra.music.ui.activities.SettingsActivity
import java.io.File
import java.security.Permission
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import yt.music.player.app.mp3.lyrics.app.R

/** F5: the backup writes preferences.xml and song.db into a zip; a restore puts them back and restarts. */
@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun close() {
        MusicDatabase.instance?.close()
        MusicDatabase.instance = null
    }

    /**
     * Returns a lambda rather than a fragment, because each navigation pushes a new preference
     * screen onto the host's child fragment manager and the last one is the screen on top. Idling
     * the main looper lets the navigation commit before the caller looks up keys.
     */
    private fun backupScreen(): Pair<SettingsActivity, () -> PreferenceFragmentCompat> {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val current = {
            activity.supportFragmentManager.findFragmentById(R.id.settings_host)!!
                .childFragmentManager.fragments.last() as PreferenceFragmentCompat
        }
        current().findPreference<Preference>("pref_backup_restore")!!.performClick()
        ShadowLooper.idleMainLooper()
        return activity to current
    }

    /**
     * The first idle lets the positive button's click start the request that
     * nextStartedActivityForResult picks up. The second idle delivers the RESULT_OK reply carrying
     * file's Uri, so the backup or restore has run on the main looper by the time this returns.
     */
    private fun confirm(activity: Activity, key: String, current: () -> PreferenceFragmentCompat, file: File) {
        current().findPreference<Preference>(key)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun backupOfTwoPlaylistsRestoresIntoAnEmptiedDatabase() {
        // An earlier test's database may still be the shared instance.
        close()
        val repository = PlaylistRepository(app)
        runBlocking {
            repository.insertPlaylist(Album("p1", "Mix"))
            repository.insertPlaylist(Album("p2", "Road"))
        }
        // commit writes synchronously, so the preference is stored before the backup runs.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_pause_search_history", true).commit()
        // The backup and the restore each open the database themselves, as after a fresh start.
        close()
        val (activity, current) = backupScreen()
        val backup = File(app.filesDir, "library.backup")
        confirm(activity, "pref_backup", current, backup)
        // The zip must hold exactly these two entry names, no more and no fewer.
        ZipFile(backup).use { zip -> assertEquals(setOf("preferences.xml", "song.db"), zip.entries().toList().map { it.name }.toSet()) }

        // Deleting both playlists brings the count to 0, so the later count of 2 can only come
        // from the restored file.
        runBlocking { PlaylistRepository(app).deletePlaylists(listOf(Album("p1", "Mix"), Album("p2", "Road"))) }
        assertEquals(0, runBlocking { PlaylistRepository(app).countPlaylists() })
        close()
        // The restore ends the process after starting MainActivity; here the exit is refused.
        val previous = System.getSecurityManager()
        // checkPermission is overridden to allow everything, so this manager refuses only the exit
        // and no other permission check made during the restore. The finally block puts the
        // previous manager back even if the restore throws.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
            override fun checkPermission(perm: Permission) {}
        })
        try {
            confirm(activity, "pref_restore", current, backup)
        } finally {
            System.setSecurityManager(previous)
        }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The database was written over while closed.
        assertFalse(MusicDatabase.instance!!.isOpen)
        // Closing and clearing the instance makes the count reopen the database from the restored
        // file, giving 2, the two playlists inserted before the backup.
        close()
        assertEquals(2, runBlocking { PlaylistRepository(app).countPlaylists() })
    }

    @Test
    fun anEmptySelectionKeepsOkDisabled() {
        val (_, current) = backupScreen()
        current().findPreference<Preference>("pref_backup")!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Idling after the dialog is shown lets its list lay out the rows that getChildAt reads.
        ShadowLooper.idleMainLooper()
        val ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // Each item click toggles one entry of the list. After the first toggle OK stays enabled;
        // after the second, which leaves nothing selected, it is disabled.
        dialog.listView.performItemClick(dialog.listView.getChildAt(0), 0, 0)
        assertTrue(ok.isEnabled)
        dialog.listView.performItemClick(dialog.listView.getChildAt(1), 1, 1)
        assertFalse(ok.isEnabled)
    }
}
