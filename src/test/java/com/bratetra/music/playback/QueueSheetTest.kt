/*
 * A Robolectric test that plays a three-item queue through MusicService and opens the queue sheet
 * from the mini player. It then reorders the queue and checks the order in which songs actually
 * play. Its item takes an explicit length, so the whole queue plays out within seconds. Its
 * waitFor also records each new title the session reports while it polls.
 */
package com.bratetra.music.playback

import android.content.ComponentName
import android.net.Uri
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import app.playlist.repository.PlaylistRepository
import com.bratetra.music.db.MusicDatabase
import com.bratetra.music.ui.activities.MainActivity
import com.bratetra.music.ui.fragments.QueueSheetFragment
import com.google.android.exoplayer2.MediaItem
import holders.QueueItemViewHolder
import com.google.android.exoplayer2.MediaMetadata
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import media.MediaControllerProvider
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The queue sheet lists the session's queue; reordering it changes what plays next. */
@RunWith(RobolectricTestRunner::class)
class QueueSheetTest {
    private lateinit var service: ServiceController<MusicService>
    private lateinit var activity: MainActivity

    @After
    fun stop() {
        stopPlayer(activity, service)
    }

    /**
     * At 8000 Hz mono 16-bit, one second is 16000 data bytes after the 44-byte header.
     */
    private fun item(id: String, seconds: Int): MediaItem {
        val rate = 8000
        val data = ByteArray(rate * 2 * seconds)
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data.size)
        val file = File.createTempFile("song-$id", ".wav").apply { writeBytes(header.array() + data) }
        return MediaItem.Builder().setMediaId(id).setUri(Uri.fromFile(file))
            .setMediaMetadata(MediaMetadata.Builder().setTitle("Song $id").build()).build()
    }

    /** Runs the main looper until [condition] holds, noting each title the session plays. */
    private fun waitFor(played: MutableList<String>? = null, condition: () -> Boolean) {
        // Runs 500 rounds of about 40 ms each, roughly ten seconds, long enough for items of 2, 1
        // and 1 seconds to finish.
        repeat(500) {
            val title = MediaControllerProvider.nowPlaying.value?.description?.title?.toString()
            // A title is added only when it differs from the last one recorded, so repeated polls
            // during one song count once and the list holds songs in play order.
            if (played != null && title != null && played.lastOrNull() != title) played += title
            if (condition()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun queueOfThreePlaysInOrderAndReorderingChangesIt() {
        val app = RuntimeEnvironment.getApplication()
        service = Robolectric.buildService(MusicService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.get().onBind(null))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // At 2 seconds, "a" plays long enough for the sheet to open and the move to be made while
        // it is current.
        MediaControllerProvider.serviceBinder!!.connection.playQueue(StatusRepositoryImpl("Mix", arrayListOf(item("a", 2), item("b", 1), item("c", 1)), 0, 0L), true)
        waitFor { MediaControllerProvider.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING }

        // The mini player's queue icon opens the sheet, which lists the queue with "a" playing.
        val icon = ArrayList<View>().also { activity.findViewById<View>(R.id.mini_player)!!.findViewsWithText(it, "Queue", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.first()
        icon.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag("queue") as QueueSheetFragment
        // Also waits for the third row's view holder, which is null until that row is laid out.
        waitFor { sheet.adapter.itemCount == 3 && sheet.binding.queueList.findViewHolderForAdapterPosition(2) != null }
        // Queue id 0 is the first entry, "a", which is playing.
        assertEquals(0L, sheet.adapter.currentQueueId)
        val row = sheet.binding.queueList.findViewHolderForAdapterPosition(2) as QueueItemViewHolder
        assertEquals("Song c", row.binding.title.text.toString())

        // Dragging "c" above "b" moves it in the session's queue: a, c, b play in that order.
        sheet.moveItem(2, 1)
        val played = ArrayList<String>()
        // played starts empty while "a" still plays, so its first entry is "Song a". Three entries
        // therefore mean "a" and both moved items have played.
        waitFor(played) { played.size == 3 }
        assertEquals(listOf("Song a", "Song c", "Song b"), played)

        // The added song is in the library.
        sheet.binding.coverArt.performClick()
        val repository = PlaylistRepository(app)
        waitFor { runBlocking { repository.getSong("b") } != null }
        assertEquals("Song b", runBlocking { repository.getSong("b") }?.song?.title)
    }
}
