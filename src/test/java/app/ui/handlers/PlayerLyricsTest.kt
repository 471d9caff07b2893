/*
 * Drives the player's lyrics display against two local servers, one for lyrics and one for the
 * music catalogue, whose base URLs are passed in through system properties. start launches
 * MusicService and binds MainActivity to it, and play starts a generated WAV file through the
 * service binder's connection. waitFor polls while advancing the main looper, since playback,
 * fetching and list loading run asynchronously. Each test finds the lyrics view in the window's
 * view tree and reads its lines; stop shuts down the player and both servers and clears the
 * properties.
 */
package app.ui.handlers

import com.bratetra.music.playback.routeTransportToSession
import com.bratetra.music.playback.stopPlayer
import android.content.ComponentName
import android.net.Uri
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FullPlayerBinding
import app.playlist.repository.PlaylistRepository
import app.playlist.repository.byMediaId
import app.youtube.model.ArtistItem
import app.youtube.model.SongItem
import catalogue.CatalogueServer
import com.bratetra.innertube.YouTube
import com.bratetra.kugou.KuGou
import com.bratetra.music.db.MusicDatabase
import com.bratetra.music.playback.MusicService
import com.bratetra.music.ui.activities.MainActivity
import com.bratetra.music.ui.fragments.youtube.YouTubeBrowseFragment
import com.bratetra.music.ui.fragments.youtube.YouTubeSearchResultFragment
import com.bratetra.music.ui.fragments.youtube.YouTubeSuggestionFragment
import com.bratetra.music.ui.widgets.LyricsView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lyrics.LyricsServer
import media.MediaControllerProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** E1: the player shows the playing song's lyrics from the lyrics service, a tap on a line seeks; its menu refetches and edits them. */
@RunWith(RobolectricTestRunner::class)
class PlayerLyricsTest {
    /**
     * Each test instance starts its own pair of servers when constructed, and stop shuts them down
     * after every test.
     */
    private val lyricsServer = LyricsServer().start()
    private val catalogueServer = CatalogueServer().start()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: ServiceController<MusicService>
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // The base URLs are set before the service and activity are built, so the clients they
        // create point at the local servers.
        System.setProperty(KuGou.BASE_URL_PROPERTY, lyricsServer.baseUrl)
        System.setProperty(YouTube.BASE_URL_PROPERTY, catalogueServer.baseUrl)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.pref_show_lyrics), true).commit()
        service = Robolectric.buildService(MusicService::class.java).create()
        // Registering the service's binder makes the activity's bindService connect to this very
        // service instance, the one whose player position the tap test reads.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.get().onBind(null))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
    }

    /** Plays a silent 150 s track under [id], titled as a song the lyrics service holds. */
    private fun play(id: String) {
        // A silent 150 s track titled as a song the lyrics service holds.
        val data = ByteArray(8000 * 2 * 150)
        // This is a 44-byte WAV header: the RIFF size is 36 plus the data size, followed by a
        // 16-byte fmt chunk for PCM (1) with one channel, 8000 Hz, 16000 bytes per second and
        // 2-byte frames of 16 bits, then the data chunk. The 8000 × 2 × 150 = 2,400,000 zero bytes
        // play for 150 s.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data.size)
        val file = File.createTempFile("song", ".wav").apply { writeBytes(header.array() + data); deleteOnExit() }
        val item = MediaItem.Builder().setMediaId(id).setUri(Uri.fromFile(file))
            .setMediaMetadata(MediaMetadata.Builder().setTitle("Morning Song").setArtist("Harbor Lights").build()).build()
        // The queue goes to the connection of the binder registered in start, so playback runs in
        // the service built there.
        MediaControllerProvider.serviceBinder!!.connection.playQueue(StatusRepositoryImpl("queue", arrayListOf(item), 0, 0L), true)
        waitFor { MediaControllerProvider.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING }
    }

    @After
    fun stop() {
        // stopPlayer runs while the servers are still up. The servers then stop, and the
        // properties are cleared so later tests use the default URLs.
        stopPlayer(activity, service)
        lyricsServer.stop()
        catalogueServer.stop()
        System.clearProperty(KuGou.BASE_URL_PROPERTY)
        System.clearProperty(YouTube.BASE_URL_PROPERTY)
    }

    /**
     * Polls up to 1500 times, sleeping 20 ms and advancing the main looper 20 ms each time, so a
     * condition gets about 30 s before the AssertionError. Advancing the looper lets posted UI
     * work and delayed messages run between checks.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(1500) {
            if (condition()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("timed out")
    }

    /**
     * Looked up again on every read, depth first through the window's views. The !! fails the test
     * if no LyricsView is attached.
     */
    private val lyricsView get() = findLyricsView(activity.window.decorView)!!

    private fun findLyricsView(view: View): LyricsView? = when (view) {
        is LyricsView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findLyricsView(view.getChildAt(it)) }
        else -> null
    }

    // The sheet may not have laid the view out yet; its queued lyrics load once it has a size.
    private fun lines() = lyricsView.apply { if (width == 0) layout(0, 0, 480, 800) }.lyricLines.map { it.text }

    /**
     * Opens the player's overflow popup and runs one of its items by id, then idles the looper so
     * the item's handler runs.
     */
    private fun menu(action: Int) {
        activity.findViewById<View>(R.id.btn_more)!!.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(action, 0)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Reads the first value of the stored lyrics flow for id, which stays null until lyrics have
     * been saved for that song.
     */
    private fun saved(id: String) = runBlocking { PlaylistRepository(app).lyrics.byMediaId(id).first()?.lyrics }

    @Test
    fun aCatalogueSongFromTheSearchShowsItsSyncedLyricsAndATapOnALineSeeks() {
        // From the start: search "harbor", open the artist Harbor Lights, tap Morning Song.
        val screen = { activity.currentFragment!! }
        fun list() = screen().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits until the row at position has a view holder, which requires the list to have been
        // laid out and filled.
        fun open(position: Int) {
            waitFor { list().findViewHolderForAdapterPosition(position) != null }
            list().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        // The screen lambda re-reads the current fragment because every step replaces it, and each
        // wait lets the new fragment and its list come up before use.
        waitFor { screen().view != null }
        screen().requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.searchSuggestion, 0)
        waitFor { screen() is YouTubeSuggestionFragment }
        screen().requireView().findViewById<EditText>(R.id.search_view)!!.apply { setText("harbor") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { screen() is YouTubeSearchResultFragment }
        screen().requireView().findViewById<View>(R.id.chip_artists)!!.performClick()
        val results = { (screen() as YouTubeSearchResultFragment).adapter.snapshot() }
        // After the artists chip is clicked, the test waits until every result is an ArtistItem,
        // so it never picks from a list still holding results from before the filter.
        waitFor { results().isNotEmpty() && results().all { it is ArtistItem } }
        open(results().indexOfFirst { it?.title == "Harbor Lights" })
        val page = { (screen() as? YouTubeBrowseFragment)?.adapter?.snapshot().orEmpty() }
        waitFor { page().any { it is SongItem && it.title == "Morning Song" } }
        open(page().indexOfFirst { it is SongItem && it.title == "Morning Song" })

        // Waiting on a later line shows the whole text has loaded before the first line is
        // checked.
        waitFor { "Nets are drying in the sun" in lines() }
        assertEquals("Gulls above the quiet bay", lines()[0])
        assertTrue(lyricsView.isLyricsActive)
        val controls = activity.supportFragmentManager.findFragmentById(R.id.bottom_controls)!!.requireView().getTag(R.id.dataBinding) as FullPlayerBinding
        assertEquals("2:30", controls.totalTimeView.text.toString())

        // A tap on a later line ("Ropes are coiled along the pier", at 0:21) plays from there.
        routeTransportToSession(service.get())
        // The touch y is computed from the view's current offset, half its height and the offset
        // of line index 4, which aims the tap at that line.
        val y = lyricsView.offset + lyricsView.height / 2 - lyricsView.getOffset(4)
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, make a tap rather than a drag.
        lyricsView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, y, 0))
        lyricsView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100f, y, 0))
        // The tap counts as a seek once the service's player reaches 21,000 ms.
        waitFor { service.get().player.currentPosition >= 21_000 }
    }

    @Test
    fun refetchAsksTheServerAgain() {
        play("m2")
        // Waiting until lyrics are saved for m2 means the first fetch has finished. The request
        // count read next already includes it, so only the refetch can raise it.
        waitFor { saved("m2") != null }
        val asked = lyricsServer.requests
        menu(R.id.action_refetch)
        waitFor { lyricsServer.requests > asked }
    }

    @Test
    fun editSavesAndShowsTheNewText() {
        play("m3")
        waitFor { lines().isNotEmpty() }
        menu(R.id.action_edit)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val input = (dialog.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.textField))!!.editText!!
        // The edit box opens with the stored lyrics text, which begins with an LRC title tag
        // naming the song.
        assertTrue(input.text.startsWith("[ti:Morning Song]"))
        input.setText("Hand-written line")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { saved("m3") == "Hand-written line" }
        // Both waits are needed: the new text must first be saved for m3, then shown as the view's
        // only line.
        waitFor { lines() == listOf("Hand-written line") }
    }
}
