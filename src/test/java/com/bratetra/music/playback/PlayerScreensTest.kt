/*
 * Robolectric tests that run a real MusicService beside MainActivity and check that the player
 * screens and the session stay in step. start builds the service and lets the activity bind to it.
 * It then plays a queue through the MediaControllerProvider's binder and polls until the session
 * reports playing; every test calls start first, and stop hands both objects to stopPlayer
 * afterwards. item writes a silent WAV file for each queue entry, and waitFor polls a condition
 * while advancing the main looper, because playback and screen updates arrive asynchronously.
 */
package com.bratetra.music.playback

import android.content.ComponentName
import android.os.SystemClock
import android.view.MotionEvent
import android.net.Uri
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.TextView
import app.binding.FullPlayerBinding
import app.playlist.repository.PlaylistRepository
import app.song.model.SongEntity2
import com.bratetra.music.db.MusicDatabase
import com.bratetra.music.ui.activities.MainActivity
import com.bratetra.music.ui.fragments.QueueSheetFragment
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.slider.Slider
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import media.MediaControllerProvider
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import status.StatusRepositoryImpl
import yt.music.player.app.mp3.lyrics.app.R

/** The mini and full player follow the session; the like button writes the library. */
@RunWith(RobolectricTestRunner::class)
class PlayerScreensTest {
    /**
     * Both fields are set by start and read by stop, so every test calls start.
     */
    private lateinit var service: ServiceController<MusicService>
    private lateinit var activity: MainActivity

    @After
    fun stop() {
        stopPlayer(activity, service)
    }

    /**
     * Builds silent mono 16-bit PCM at 8000 Hz, so each second is 8000 samples of 2 bytes. The
     * default 10 seconds give 160000 zero bytes and a 10000 ms duration, which the slider check
     * relies on.
     */
    private fun item(id: String, seconds: Int = 10): MediaItem {
        val rate = 8000
        val data = ByteArray(rate * 2 * seconds)
        // The 44-byte WAV header, little-endian as RIFF requires. The RIFF size counts the 36
        // header bytes after it plus the data. Then comes a 16-byte PCM fmt chunk (format 1, one
        // channel, the rate, a byte rate of rate*2, block align 2, 16 bits), then the data chunk
        // size.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data.size)
        // The media id and the "Song <id>" title are what the tests look up later.
        val file = File.createTempFile("song-$id", ".wav").apply { writeBytes(header.array() + data) }
        return MediaItem.Builder().setMediaId(id).setUri(Uri.fromFile(file))
            .setMediaMetadata(MediaMetadata.Builder().setTitle("Song $id").build()).build()
    }

    /**
     * Runs up to 250 rounds of a 20 ms sleep plus 20 ms of looper time, about five seconds in all.
     * It returns quietly if the condition never holds, so the assertion that follows reports the
     * failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            if (condition()) return
            Thread.sleep(20)
            // Sleeping lets the player's own threads progress, while idling the looper delivers
            // callbacks posted to the main thread.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    private fun start(vararg items: MediaItem) {
        val app = RuntimeEnvironment.getApplication()
        service = Robolectric.buildService(MusicService::class.java).create()
        // Registered before the activity is built, so a bind to MusicService from the activity
        // receives this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.get().onBind(null))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs pending callbacks so that serviceBinder is set before the next line dereferences it
        // with !!.
        ShadowLooper.idleMainLooper()
        MediaControllerProvider.serviceBinder!!.connection.playQueue(StatusRepositoryImpl("queue", arrayListOf(*items), 0, 0L), true)
        waitFor { MediaControllerProvider.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING }
    }

    private fun title() = MediaControllerProvider.nowPlaying.value?.description?.title?.toString()

    /** The view in a player fragment whose text or description is [text]. */
    private fun find(container: Int, text: String): View? =
        ArrayList<View>().also {
            // Matches visible text or content description anywhere below the container and returns
            // the first match, or null.
            activity.findViewById<View>(container)!!.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }.firstOrNull()

    @Test
    fun miniAndFullPlayerFollowTheSession() {
        start(item("a"), item("b"))
        // The mini player fills in its title asynchronously, so the view is polled before it is
        // read.
        waitFor { find(R.id.mini_player, "Song a") != null }
        assertEquals("Song a", (find(R.id.mini_player, "Song a") as TextView).text)
        val progress = activity.findViewById<View>(R.id.mini_player)!!.findViewById<LinearProgressIndicator>(R.id.progress_bar)!!
        waitFor { progress.progress > 300 }
        assertTrue(progress.progress > 300)

        // The full player's slider follows the item.
        val slider = activity.findViewById<Slider>(R.id.slider)!!
        waitFor { slider.isEnabled && slider.valueTo > 1500f }
        // The 10-second item gives valueTo 10000 within 50, so the slider's range is the item's
        // duration in milliseconds. Waiting for more than 1500 first skips any smaller range the
        // slider holds earlier.
        assertEquals(10000f, slider.valueTo, 50f)
    }

    @Test
    fun likeInThePlayerSetsLikedInTheLibrary() {
        val repository = PlaylistRepository(RuntimeEnvironment.getApplication())
        runBlocking {
            // The song is saved before playback starts, so the like button has a library row to
            // update.
            repository.saveSongs(listOf(SongEntity2("a", "Song a", 2, null, null, null, false, 0, false, 0, LocalDateTime.now(), LocalDateTime.now())))
        }
        start(item("a"))
        activity.findViewById<View>(R.id.btn_favorite)!!.performClick()
        // The like is written asynchronously, so the repository is queried on every poll until
        // liked is true.
        waitFor { runBlocking { repository.getSong("a")?.song?.liked } == true }
        assertEquals(true, runBlocking { repository.getSong("a")?.song?.liked })
    }

    /** A tap on the slider at [fraction] of its width. */
    private fun tap(slider: Slider, fraction: Float) {
        // Down and up share one point at mid-height, 50 ms apart, making the gesture a tap rather
        // than a drag.
        val time = SystemClock.uptimeMillis()
        val x = slider.width * fraction
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, slider.height / 2f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, slider.height / 2f, 0))
    }

    @Test
    fun theFullPlayersControlsDriveTheSession() {
        start(item("a"), item("b"), item("c"))
        routeTransportToSession(service.get())
        // Data binding keeps a view's binding in the tag keyed by R.id.dataBinding, which gives
        // typed access to the controls.
        val controls = activity.supportFragmentManager.findFragmentById(R.id.bottom_controls)!!.requireView().getTag(R.id.dataBinding) as FullPlayerBinding
        val player = service.get().player

        // Next and previous move through the queue.
        controls.skipNextButton.performClick()
        waitFor { title() == "Song b" }
        assertEquals("Song b", title())
        controls.skipPreviousButton.performClick()
        waitFor { title() == "Song a" }
        assertEquals("Song a", title())

        // Repeat cycles none, all, one, none; the session reports each mode and the player follows.
        val modes = listOf(PlaybackStateCompat.REPEAT_MODE_ALL, PlaybackStateCompat.REPEAT_MODE_ONE, PlaybackStateCompat.REPEAT_MODE_NONE).map { mode ->
            controls.repeatButton.performClick()
            // Waits after each click, so each pair is read only once the session reports that
            // mode.
            waitFor { MediaControllerProvider.repeatMode.value == mode }
            MediaControllerProvider.repeatMode.value to player.repeatMode
        }
        // The session constants (NONE 0, ONE 1, ALL 2) equal the player's repeat constants (OFF 0,
        // ONE 1, ALL 2), so each pair checks that the session and the player agree.
        assertEquals(listOf(2 to 2, 1 to 1, 0 to 0), modes)

        // The queue sheet's shuffle button turns shuffle on, then off.
        ArrayList<View>().also { activity.findViewById<View>(R.id.mini_player)!!.findViewsWithText(it, "Queue", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.first().performClick()
        // Runs the fragment transaction so the sheet can be found by its "queue" tag.
        ShadowLooper.idleMainLooper()
        val shuffle = (activity.supportFragmentManager.findFragmentByTag("queue") as QueueSheetFragment).binding.shuffleButton
        shuffle.performClick()
        waitFor { MediaControllerProvider.shuffleMode.value == PlaybackStateCompat.SHUFFLE_MODE_ALL }
        assertTrue(player.shuffleModeEnabled && shuffle.active)
        shuffle.performClick()
        waitFor { MediaControllerProvider.shuffleMode.value == PlaybackStateCompat.SHUFFLE_MODE_NONE }
        assertFalse(player.shuffleModeEnabled || shuffle.active)

        // Paused, a tap on the slider moves the position there.
        controls.playPauseButton.performClick()
        // Pausing first stops the position from moving on its own, so a jump past 6000 ms can only
        // come from the tap.
        waitFor { MediaControllerProvider.playbackState.value?.state == PlaybackStateCompat.STATE_PAUSED }
        val slider = controls.seekSlider
        assertTrue(player.currentPosition < 4000)
        tap(slider, 0.8f)
        // The target is read from the slider instead of assuming 8000, because the touch x maps to
        // a value through the slider's track. On the 10-second item, 0.8 of the width lands near
        // 8000 ms, above 6000.
        val target = slider.value
        waitFor { player.currentPosition > 6000 }
        assertEquals(target, player.currentPosition.toFloat(), 50f)
        assertTrue(target > 6000)
    }
}
