/*
 * Covers online playback and the queue actions. A song opened from the search results starts
 * playing with the player sheet shown, and a playlist endpoint replaces the queue with the
 * catalogue's songs. The play-next and add-to-queue custom actions insert items after the current
 * song or at the end. Each test calls start(), which creates the service, registers it for binding
 * and builds MainActivity, in that order. The local catalogue and lyrics servers and their URL
 * properties are set up with the test instance and torn down in stop().
 */
package com.bratetra.music.playback

import android.content.ComponentName
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.youtube.model.SongItem
import catalogue.CatalogueServer
import com.bratetra.innertube.YouTube
import com.bratetra.kugou.KuGou
import com.bratetra.innertube.models.WatchPlaylistEndpoint
import com.bratetra.music.db.MusicDatabase
import com.bratetra.music.ui.activities.MainActivity
import com.bratetra.music.ui.fragments.youtube.YouTubeSearchResultFragment
import com.bratetra.music.ui.fragments.youtube.YouTubeSuggestionFragment
import com.google.android.exoplayer2.MediaItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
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
import status.StatusRepositoryImpl
import ui.Navigator
import yt.music.player.app.mp3.lyrics.app.R

/** C4 and the menus' queue actions: online items opened from the results, songs put next or last in the queue. */
@RunWith(RobolectricTestRunner::class)
class OnlineQueueTest {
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
     * Idles the main looper before each check, so posted work has run before the condition is
     * read. It tries up to 500 rounds with a 20 ms sleep, about ten seconds, then throws.
     */
    private fun settle(what: () -> Boolean) {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (what()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Registering the service's binder before building the activity lets the activity's bind reach
     * this service.
     */
    private fun start() {
        val app = RuntimeEnvironment.getApplication()
        service = Robolectric.buildService(MusicService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.get().onBind(null))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
    }

    /**
     * This is a getter, so each read goes to the current service's player.
     */
    private val player get() = service.get().player
    /**
     * Lists the media ids of the player's queue in order.
     */
    private fun queue() = (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId }

    @Test
    fun aSongPlaysWithThePlayerShownAndAPlaylistQueues() {
        start()
        val screen = { activity.currentFragment!! }
        settle { screen().view != null }
        // Opens the search screen as a tap on the toolbar's search item would.
        screen().requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.searchSuggestion, 0)
        settle { screen() is YouTubeSuggestionFragment }
        val field = screen().requireView().findViewById<EditText>(R.id.search_view)!!
        field.setText("morning song")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // snapshot gives the items the paging adapter has loaded; placeholders for unloaded items
        // are null and are dropped.
        val results = { (screen() as YouTubeSearchResultFragment).adapter.snapshot().filterNotNull() }
        settle { screen() is YouTubeSearchResultFragment && results().isNotEmpty() }
        val list = screen().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

        // A song: the service plays its queue and the player sheet shows.
        val song = results().indexOfFirst { it is SongItem }
        val adapter = (screen() as YouTubeSearchResultFragment).adapter
        // A holder is created and bound by hand at the song's position, so the click does not
        // depend on that row being laid out on screen.
        adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, song) }.itemView.performClick()
        settle { player.currentMediaItem?.mediaId == (results()[song] as SongItem).videoId }
        assertNotEquals(BottomSheetBehavior.STATE_HIDDEN, activity.bottomSheetBehavior.state)

        // A playlist: its songs, from the catalogue's queue, replace the player's.
        Navigator(screen()).handleEndpoint(WatchPlaylistEndpoint("VLPLmorning", null), null)
        settle { queue() == listOf("vid001", "vid024", "vid031", "vid034") }
    }

    private fun item(id: String) = MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Song $id").build()

    /**
     * Runs [action] as the session runs the custom action of that name that it publishes (the
     * framework's controller under Robolectric does not hand custom actions on to the session).
     */
    private fun send(action: String, vararg ids: String) {
        // Checks that the session publishes exactly these two custom actions, in this order,
        // before one of them is run.
        assertEquals(listOf("action_play_next", "action_add_to_queue"), MediaControllerProvider.mediaController!!.playbackState.customActions.map { it.action })
        // Each id becomes a MediaMetadataCompat with that media id and a matching title, and the
        // items are passed as a parcelable array under QueueActions.EXTRA_ITEMS.
        QueueActions(action).onCustomAction(player, action,
            Bundle().apply { putParcelableArray(QueueActions.EXTRA_ITEMS, ids.map { item(it) }.toTypedArray()) })
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun playNextGoesAfterTheCurrentSongAndAddToQueueAtTheEnd() {
        start()
        val items = listOf("a", "b", "c").map { MediaItem.Builder().setMediaId(it).setUri(Uri.parse(it)).build() }
        // Play-next lands x and y right after b, which shows that this call leaves b, at index 1,
        // as the current item.
        MediaControllerProvider.serviceBinder!!.connection.playQueue(StatusRepositoryImpl("queue", ArrayList(items), 1, 0L), false)
        settle { player.mediaItemCount == 3 }

        send("action_play_next", "x", "y")
        settle { player.mediaItemCount == 5 }
        assertEquals(listOf("a", "b", "x", "y", "c"), queue())
        // The title given in the action's metadata is carried into the inserted MediaItem.
        assertEquals("Song x", player.getMediaItemAt(2).mediaMetadata.title.toString())

        send("action_add_to_queue", "z")
        settle { player.mediaItemCount == 6 }
        // Add-to-queue appends after the last item, whatever is playing.
        assertEquals(listOf("a", "b", "x", "y", "c", "z"), queue())
    }
}
