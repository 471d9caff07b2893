/*
 * Drives MainActivity against a running MusicService. It checks that tapping a saved song in the
 * songs tab plays the whole tab list starting at that song and shows the player sheet. It also
 * checks that the queue sheet row shows the artist and the length. The local catalogue and lyrics
 * servers start with the test instance, and their URLs go into system properties before the
 * service or activity exists. stop() tears down the player state, the servers and the properties,
 * and asynchronous UI and playback are awaited by polling with settle.
 */
package com.bratetra.music.playback

import android.content.ComponentName
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.playlist.repository.PlaylistRepository
import app.song.model.MediaItemViewModel
import app.song.model.SongArtist
import app.song.model.SongEntity2
import app.ui.list.LibraryAdapter
import catalogue.CatalogueServer
import com.bratetra.innertube.YouTube
import com.bratetra.kugou.KuGou
import com.bratetra.music.ui.activities.MainActivity
import com.bratetra.music.ui.fragments.QueueSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import holders.QueueItemViewHolder
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import lyrics.LyricsServer
import media.MediaControllerProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import yt.music.player.app.mp3.lyrics.app.R

/** A library song tapped in a list plays that list from it, through the stream the catalogue serves. */
@RunWith(RobolectricTestRunner::class)
class LibraryPlayTest {
    /**
     * Field initializers run once per test instance, so the property is already set when the test
     * body builds the service and the activity.
     */
    private val server = CatalogueServer().start().also { System.setProperty(YouTube.BASE_URL_PROPERTY, it.baseUrl) }
    private val lyricsServer = LyricsServer().start().also { System.setProperty(KuGou.BASE_URL_PROPERTY, it.baseUrl) }
    private lateinit var service: ServiceController<MusicService>
    private lateinit var activity: MainActivity

    @After
    fun stop() {
        stopPlayer(activity, service)
        server.stop()
        lyricsServer.stop()
        System.clearProperty(YouTube.BASE_URL_PROPERTY)
        System.clearProperty(KuGou.BASE_URL_PROPERTY)
    }

    /**
     * Polls up to 300 times. It checks first, so a condition that is already true returns at once;
     * otherwise it sleeps 20 ms of real time for background threads and advances the paused main
     * looper by 20 ms. That gives about six seconds of each before it throws.
     */
    private fun settle(what: () -> Boolean) {
        repeat(300) {
            if (what()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("timed out")
    }

    /**
     * Builds a saved song with duration 3, no album or thumbnail, artist Alice, and both
     * timestamps on the given day.
     */
    private fun song(id: String, title: String, day: Int) = MediaItemViewModel(
        SongEntity2(id, title, 3, null, null, null, false, 0, false, 0, LocalDateTime.of(2024, 1, day, 0, 0), LocalDateTime.of(2024, 1, day, 0, 0)),
        listOf(SongArtist("a1", "Alice")))

    @Test
    fun aSongTappedInTheSongsTabPlaysTheListFromIt() {
        val app = RuntimeEnvironment.getApplication()
        // The songs are saved before the activity starts, so the songs tab has them on its first
        // load.
        runBlocking { PlaylistRepository(app).saveMediaItems(listOf(song("vid001", "Morning", 1), song("vid024", "Noon", 2))) }
        service = Robolectric.buildService(MusicService::class.java).create()
        // Makes the activity's bindService connect to this already created service instead of
        // Robolectric supplying none.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.get().onBind(null))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.bottomNav.selectedItemId = R.id.songsFragment
        val list = { activity.currentFragment!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!! }
        val items = { (list().adapter as LibraryAdapter).items }
        // The adapter can hold entries other than songs, so the list counts as ready at two song
        // rows, not at two items.
        settle { activity.currentFragment?.view != null && items().count { it is MediaItemViewModel } == 2 }
        // The ids are taken in the order the list shows them, so the test does not depend on how
        // the tab sorts its songs.
        val songs = items().filterIsInstance<MediaItemViewModel>().map { it.song.id }

        list().findViewHolderForAdapterPosition(items().indexOfFirst { it is MediaItemViewModel && it.song.id == songs[1] })!!.itemView.performClick()
        val player = service.get().player
        settle { MediaControllerProvider.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING }
        assertEquals(songs[1], player.currentMediaItem?.mediaId)
        // The queue is the whole list in display order, with the player on the tapped second
        // entry.
        assertEquals(songs, (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
        assertEquals("Alice", MediaControllerProvider.nowPlaying.value?.description?.subtitle)
        assertNotEquals(BottomSheetBehavior.STATE_HIDDEN, activity.bottomSheetBehavior.state)

        // The queue sheet's rows give each song's artist and length.
        ArrayList<View>().also { activity.findViewById<View>(R.id.mini_player)!!.findViewsWithText(it, "Queue", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.first().performClick()
        // Position 1 is the second queue row. Both songs have artist Alice and duration 3, which
        // the subtitle renders as the artist, a comma and the minutes with two-digit seconds.
        val row = { (activity.supportFragmentManager.findFragmentByTag("queue") as? QueueSheetFragment)?.binding?.queueList?.findViewHolderForAdapterPosition(1) as QueueItemViewHolder? }
        settle { row() != null }
        assertEquals("Alice, 0:03", row()!!.binding.subtitle.text.toString())
    }
}
