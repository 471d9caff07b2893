/*
 * Plays an online song through a MusicService built by Robolectric and checks the details dialog
 * opened from the player's more menu. The service is created first and its binder is registered
 * with the shadow application, so the activity connects to this instance when it binds. After each
 * test the player is stopped, both servers are stopped and the URL properties are cleared. The
 * bitrate field fills after the dialog opens, so the test waits for it before checking the other
 * fields.
 */
package app.dialog.edit

import android.content.ComponentName
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import catalogue.CatalogueServer
import com.bratetra.innertube.YouTube
import com.bratetra.kugou.KuGou
import com.bratetra.music.playback.MusicService
import com.bratetra.music.playback.stopPlayer
import com.bratetra.music.ui.activities.MainActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import java.util.concurrent.TimeUnit
import lyrics.LyricsServer
import media.MediaControllerProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import status.StatusRepositoryImpl
import yt.music.player.app.mp3.lyrics.app.R

/** The player's menu shows the playing online song's details with the stream format it plays. */
@RunWith(RobolectricTestRunner::class)
class SongDetailsDialogTest {
    private val server = CatalogueServer().start()
    private val lyricsServer = LyricsServer().start()
    private lateinit var service: ServiceController<MusicService>
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        System.setProperty(YouTube.BASE_URL_PROPERTY, server.baseUrl)
        System.setProperty(KuGou.BASE_URL_PROPERTY, lyricsServer.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        service = Robolectric.buildService(MusicService::class.java).create()
        // Registering the binder before the activity is set up means the bind made during setup is
        // answered with this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.get().onBind(null))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
    }

    @After
    fun stop() {
        stopPlayer(activity, service)
        server.stop()
        lyricsServer.stop()
        System.clearProperty(YouTube.BASE_URL_PROPERTY)
        System.clearProperty(KuGou.BASE_URL_PROPERTY)
    }

    /**
     * Checks first, then sleeps 20 ms and advances the main looper 20 ms, for up to 300 rounds,
     * which is roughly six seconds of wall time before it throws.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            if (condition()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun detailsShowTheSongAndItsStream() {
        // An online song as the catalogue queues it: its id, resolved to a stream by the service.
        MediaControllerProvider.serviceBinder!!.connection.playQueue(
            StatusRepositoryImpl(null, arrayListOf(MediaItem.Builder().setMediaId("vid001").setUri("vid001")
                .setMediaMetadata(MediaMetadata.Builder().setTitle("Morning Song").build()).build()), 0, 0L), true)
        // Waits until the controller reports STATE_PLAYING, so a stream is loaded before the menu
        // is opened.
        waitFor { MediaControllerProvider.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING }
        // The more button opens a popup menu, and its details item is then triggered through the
        // menu directly.
        activity.findViewById<View>(R.id.btn_more)!!.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_details, 0)
        ShadowLooper.idleMainLooper()
        // text fails at once with a null assertion if the dialog has no view with the given id.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        fun text(id: Int) = dialog.findViewById<TextView>(id)!!.text.toString()
        // Only the bitrate is waited for; the other fields are asserted once it reads 128 Kbps.
        waitFor { text(R.id.bitrate) == "128 Kbps" }
        assertEquals("vid001", text(R.id.media_id))
        assertEquals("audio/wav", text(R.id.mime_type))
        assertEquals("Morning Song", text(R.id.song_title))
    }
}
