/*
 * Robolectric tests of library actions, each driven from the screen where a user starts it and
 * checked against the repository afterwards. library seeds three songs by Alice, one of them in an
 * album, plus an empty playlist "Road trip". start opens MainActivity on a bottom-navigation tab
 * and waits for its list to fill. Helpers find rows by their adapter item, open a row's popup
 * menu, pick up the dialog the current screen shows and dispatch touches on the list, with settle
 * advancing the main looper between polls. Tests that touch the queue bind a MusicService the same
 * way the playback tests do and stop the player in a finally block.
 */
package com.bratetra.music.ui.fragments

import android.content.ComponentName
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.edit.ChoosePlaylistDialog
import app.playlist.repository.PlaylistRepository
import app.song.model.Album
import app.song.model.AlbumEntity
import app.song.model.AlbumDetail
import app.song.model.MediaItemViewModel
import app.song.model.SongArtist
import app.song.model.SongEntity2
import app.ui.list.LibraryAdapter
import com.bratetra.music.db.MusicDatabase
import com.bratetra.music.playback.MusicService
import com.bratetra.music.playback.routeTransportToSession
import com.bratetra.music.playback.stopPlayer
import com.bratetra.music.ui.activities.MainActivity
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import sort.SortInfo
import app.song.sort.PlaylistSort
import yt.music.player.app.mp3.lyrics.app.R

/** The library's actions, each from the screen where a user starts it. */
@RunWith(RobolectricTestRunner::class)
class LibraryActionsTest {
    /**
     * Built in a field initializer, so each test gets a new repository on the application context.
     */
    private val repository = PlaylistRepository(RuntimeEnvironment.getApplication())
    private val alice = SongArtist("a1", "Alice")

    @After
    fun close() {
        // Closing and clearing the shared instance keeps one test's database object from carrying
        // into the next test.
        MusicDatabase.instance?.close()
        MusicDatabase.instance = null
    }

    /**
     * The day sets both timestamps, dating s1, s2 and s3 to 1, 2 and 3 January. Newest-first
     * orders below therefore read s3, s2, s1.
     */
    private fun song(id: String, title: String, day: Int) =
        SongEntity2(id, title, 100, null, null, null, false, 0, false, 0, LocalDateTime.of(2024, 1, day, 0, 0), LocalDateTime.of(2024, 1, day, 0, 0))

    private fun library() = runBlocking {
        // Only s1 ("beta") is in the album. All three songs have Alice as their artist, and the
        // playlist starts empty.
        val album = AlbumEntity("al1", "First album", songCount = 1, duration = 100)
        repository.saveMediaItems(listOf(
            MediaItemViewModel(song("s1", "beta", 1), listOf(alice), album),
            MediaItemViewModel(song("s2", "alpha", 2), listOf(alice)),
            MediaItemViewModel(song("s3", "gamma", 3), listOf(alice))
        ))
        repository.insertPlaylist(Album("p1", "Road trip"))
    }

    /**
     * Each round idles the main looper, checks the condition, then sleeps 20 ms, for up to 100
     * rounds. With the default condition it never returns early, so a bare settle() just gives
     * pending work about two seconds.
     */
    private fun settle(until: () -> Boolean = { false }) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (until()) return
            Thread.sleep(20)
        }
    }

    private fun start(tab: Int) = Robolectric.buildActivity(MainActivity::class.java).setup().get().apply {
        binding.bottomNav.selectedItemId = tab
        // The tab's list must reach more than one item; otherwise start returns after the settle
        // rounds with whatever is shown.
        settle { list().adapter!!.itemCount > 1 }
    }

    private fun MainActivity.list(): RecyclerView = currentFragment!!.requireView().findViewById(R.id.recycler_view)!!

    private fun MainActivity.items() = (list().adapter as LibraryAdapter).items

    /**
     * The first item matching predicate gives the adapter position. If nothing matches, or that
     * row is not laid out, the view holder is null and the !! throws.
     */
    private fun MainActivity.row(predicate: (Any) -> Boolean): View = list().findViewHolderForAdapterPosition(items().indexOfFirst(predicate))!!.itemView

    /**
     * Collects the text of every TextView in the tree, depth first, so assertions can check what
     * the screen shows.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The dialog the current screen shows. */
    private inline fun <reified T : DialogFragment> MainActivity.dialog(): T = currentFragment!!.childFragmentManager.fragments.filterIsInstance<T>().last()

    private fun DialogFragment.alert() = dialog as AlertDialog

    private fun DialogFragment.input(id: Int = 0) =
        (if (id == 0) alert().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.text_input) else alert().findViewById(id))!!

    /** Opens a row's menu and picks an item of it. */
    private fun MainActivity.menu(row: View, item: Int) {
        row.findViewById<View>(R.id.btn_more_action)!!.performClick()
        // The popup opened by the row's more button is taken from ShadowPopupMenu, and its item is
        // run directly, as a tap on it would be.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0)
        settle()
    }

    /**
     * Playlist names as stored, in name order, read once from the flow.
     */
    private fun playlists() = runBlocking { repository.playlistsFor(SortInfo(PlaylistSort.Name, false)).getFlow().first().map { (it as AlbumDetail).album.name } }

    @Test
    fun createAPlaylistFromThePlaylistsTabAndAnEmptyNameIsRefused() {
        library()
        val activity = start(R.id.playlistsFragment)
        val toolbar = activity.currentFragment!!.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
        toolbar.menu.performIdentifierAction(R.id.action_create_playlist, 0)
        settle()
        val dialog = activity.dialog<app.dialog.edit.CreatePlaylistDialog>()
        val ok = dialog.alert().getButton(AlertDialog.BUTTON_POSITIVE)
        // OK starts disabled. Typing a name and then clearing it shows the empty-name error and
        // disables OK again; only a non-empty name enables it.
        assertFalse(ok.isEnabled)
        dialog.input().editText!!.setText("Gym")
        dialog.input().editText!!.setText("")
        assertEquals("The playlist name is empty", dialog.input().error)
        assertFalse(ok.isEnabled)
        dialog.input().editText!!.setText("Gym")
        assertTrue(ok.isEnabled)
        ok.performClick()
        settle { activity.items().any { it is AlbumDetail && it.album.name == "Gym" } }
        // "Gym" sorts before "Road trip", and the new row also appears in the list.
        assertEquals(listOf("Gym", "Road trip"), playlists())
        assertTrue(texts(activity.list()).contains("Gym"))
    }

    @Test
    fun renameAndDeleteAPlaylistFromItsRowMenu() {
        library()
        val activity = start(R.id.playlistsFragment)
        // The tab has one AlbumDetail row, "Road trip", so the rename and the delete both act on
        // it.
        activity.menu(activity.row { it is AlbumDetail }, R.id.action_rename)
        val dialog = activity.dialog<app.dialog.edit.EditPlaylistDialog>()
        assertEquals("Road trip", dialog.input().editText!!.text.toString())
        dialog.input().editText!!.setText("Holiday")
        dialog.alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle { texts(activity.list()).contains("Holiday") }
        assertEquals(listOf("Holiday"), playlists())
        activity.menu(activity.row { it is AlbumDetail }, R.id.action_delete)
        settle { activity.items().none { it is AlbumDetail } }
        assertEquals(emptyList<String>(), playlists())
    }

    @Test
    fun downloadACataloguePlaylistFromItsRowMenuAndNothingForALocalOne() {
        val server = catalogue.CatalogueServer().start()
        // The catalogue server and its property are set up before anything else and undone in
        // finally, even when an assertion fails.
        System.setProperty(com.bratetra.innertube.YouTube.BASE_URL_PROPERTY, server.baseUrl)
        try {
            library()
            runBlocking { repository.insertPlaylist(Album("VLPLmorning", "Morning Mix", author = "Catalogue")) }
            val activity = start(R.id.playlistsFragment)
            fun songs() = runBlocking { repository.songsFor(app.song.sort.SongSort.defaultSortInfo()).first().map { it.song.title }.sorted() }
            activity.menu(activity.row { it is AlbumDetail && it.album.id == "p1" }, R.id.action_download)
            // Downloading the local playlist leaves the library with only the three seeded songs.
            assertEquals(listOf("alpha", "beta", "gamma"), songs())
            activity.menu(activity.row { it is AlbumDetail && it.album.id == "VLPLmorning" }, R.id.action_download)
            settle { songs().size > 3 }
            // The catalogue playlist adds four songs. The sort is by character code, so
            // capitalized titles come before the lowercase seeded ones.
            assertEquals(listOf("Morning Ember", "Morning Ridge", "Morning Song", "Paper Lanterns", "alpha", "beta", "gamma"), songs())
            // vid001 is stored with duration 150, the same song StreamTest plays for 150000 ms.
            assertEquals(150, runBlocking { repository.getSong("vid001")!!.song.duration })
        } finally {
            server.stop()
            System.clearProperty(com.bratetra.innertube.YouTube.BASE_URL_PROPERTY)
        }
    }

    @Test
    fun addASongToAPlaylistFromItsRowMenu() {
        library()
        val activity = start(R.id.songsFragment)
        activity.menu(activity.row { it is MediaItemViewModel && it.song.title == "gamma" }, R.id.action_add_to_playlist)
        val picker = activity.dialog<ChoosePlaylistDialog>()
        settle { picker.binding.recyclerView.childCount > 0 }
        // "Road trip" is the only playlist, so the picker's first row is it.
        picker.binding.recyclerView.getChildAt(0).performClick()
        settle { runBlocking { repository.playlistSongs("p1").getFlow().first().isNotEmpty() } }
        assertEquals(listOf("gamma"), runBlocking { repository.playlistSongs("p1").getFlow().first().map { (it as MediaItemViewModel).song.title } })
    }

    private fun RecyclerView.touch(row: View, action: Int, downTime: Long) {
        // row.x and row.y are relative to the RecyclerView, so adding half the row size puts the
        // event at the row's centre in the coordinates the list receives.
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, row.x + row.width / 2f, row.y + row.height / 2f, 0)
        dispatchTouchEvent(event)
        // Recycled after dispatch, because obtain takes events from a shared pool.
        event.recycle()
    }

    private fun RecyclerView.longPress(row: View) {
        val down = SystemClock.uptimeMillis()
        touch(row, MotionEvent.ACTION_DOWN, down)
        // While the finger is down, advances the looper past the tap and long-press timeouts plus
        // 100 ms, so the long-press callback fires before the up event.
        ShadowLooper.idleMainLooper((ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100).toLong(), java.util.concurrent.TimeUnit.MILLISECONDS)
        touch(row, MotionEvent.ACTION_UP, down)
    }

    private fun RecyclerView.tap(row: View) {
        val down = SystemClock.uptimeMillis()
        touch(row, MotionEvent.ACTION_DOWN, down)
        touch(row, MotionEvent.ACTION_UP, down)
        // The 500 ms of looper time lets the click run after the quick down and up.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Selects gamma, then beta, with the contextual bar counting them, and runs one of its actions. */
    private fun MainActivity.selectTwoAndRun(action: String) {
        val list = list()
        list.longPress(row { it is MediaItemViewModel && it.song.title == "gamma" })
        // The long press starts selection with one song, and the tap on a second row adds it to
        // the selection.
        assertTrue(texts(window.decorView).contains("1 selected"))
        list.tap(row { it is MediaItemViewModel && it.song.title == "beta" })
        assertTrue(texts(window.decorView).contains("2 selected"))
        val selected = list.findViewHolderForAdapterPosition(items().indexOfFirst { it is MediaItemViewModel && it.song.title == "beta" }) as viewholder.MediaItemViewHolder
        assertEquals(View.VISIBLE, selected.binding.selectedIndicator.visibility)
        // The action is found by its label in the contextual bar, which has room for all four
        // actions at w900dp.
        find(window.decorView, action)!!.performClick()
        // The count text disappearing shows the action ran and selection mode ended.
        settle { !texts(window.decorView).contains("2 selected") }
        assertFalse(texts(window.decorView).contains("2 selected"))
    }

    private fun MainActivity.shows(text: String): Boolean {
        // Polls until the text appears anywhere in the window, then reports whether it did.
        settle { texts(window.decorView).contains(text) }
        return texts(window.decorView).contains(text)
    }

    @Test
    // Wide enough for the contextual bar to show all four actions.
    @Config(qualifiers = "w900dp")
    fun selectTwoSongsAndRunEachBulkAction() {
        library()
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MusicService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.get().onBind(null))
        val activity = start(R.id.songsFragment)
        routeTransportToSession(service.get())
        try {
            // Add to playlist: the picked playlist gets them in the order they were selected.
            activity.selectTwoAndRun("Add to playlist")
            val picker = activity.dialog<ChoosePlaylistDialog>()
            settle { picker.binding.recyclerView.childCount > 0 }
            picker.binding.recyclerView.getChildAt(0).performClick()
            settle { playlistSongs().size == 2 }
            // gamma and then beta follows the order they were selected, not the list's order.
            assertEquals(listOf("gamma", "beta"), playlistSongs())
            assertTrue(activity.shows("Added to Road trip"))

            // Add to queue: they go to the end of the player's queue.
            activity.selectTwoAndRun("Add to queue")
            val player = service.get().player
            // The player's queue starts empty here, so it ends up holding exactly s3 and then s1,
            // in selection order.
            settle { player.mediaItemCount == 2 }
            assertEquals(listOf("s3", "s1"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
            assertTrue(activity.shows("Added to queue"))

            // Add to library: they stay, with their artists.
            activity.selectTwoAndRun("Add to library")
            assertTrue(activity.shows("Added to library"))
            // Adding songs that are already in the library keeps their artist link.
            assertEquals(listOf("Alice"), runBlocking { repository.getSong("s3")!!.artists.map { it.name } })

            // Remove: they leave the library, its list and the playlist.
            activity.selectTwoAndRun("Remove")
            settle { activity.items().count { it is MediaItemViewModel } == 1 }
            assertEquals(listOf("alpha"), activity.items().filterIsInstance<MediaItemViewModel>().map { it.song.title })
            // Both removed songs are gone from the repository as well as from the list.
            assertEquals(listOf(null, null), runBlocking { listOf(repository.getSong("s3"), repository.getSong("s1")) })
            assertEquals(emptyList<String>(), playlistSongs())
            assertTrue(activity.shows("Removed"))
        } finally {
            stopPlayer(activity, service)
        }
    }

    private fun playlistSongs() = runBlocking { repository.playlistSongs("p1").getFlow().first().map { (it as MediaItemViewModel).song.title } }

    @Test
    fun moveASongOfAPlaylistByItsHandleAndRemoveOne() {
        library()
        // The playlist starts as beta, alpha, gamma: s1, s2, s3 in the order given.
        runBlocking { repository.addSongs("p1", listOf("s1", "s2", "s3")) }
        val activity = start(R.id.playlistsFragment)
        activity.row { it is AlbumDetail }.performClick()
        // Four items: the first is not a song row, which is why later checks drop it, followed by
        // the three songs.
        settle { activity.items().size == 4 }
        val list = activity.list()
        // Position 3 is the last song, gamma.
        val handle = (list.findViewHolderForAdapterPosition(3) as viewholder.MediaItemViewHolder).binding.dragHandle
        val at = IntArray(2).also { handle.getLocationInWindow(it) }
        val origin = IntArray(2).also { list.getLocationInWindow(it) }
        // The handle's window location minus the list's gives its centre in the list's own
        // coordinates, where the touches are dispatched.
        val x = at[0] - origin[0] + handle.width / 2f
        var y = at[1] - origin[1] + handle.height / 2f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).also { list.dispatchTouchEvent(it) }.recycle()
        send(MotionEvent.ACTION_DOWN)
        val rowHeight = list.getChildAt(1).height
        // Ten moves of a quarter row each lift the touch 2.5 rows (250 px for 100 px rows), from
        // the last song's slot to the first. Each move gets 50 ms of looper time so the drag can
        // follow.
        repeat(10) {
            y -= rowHeight / 4f
            send(MotionEvent.ACTION_MOVE)
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        send(MotionEvent.ACTION_UP)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // gamma is now first, and beta and alpha keep their relative order.
        settle { playlistSongs() == listOf("gamma", "beta", "alpha") }
        assertEquals(listOf("gamma", "beta", "alpha"), playlistSongs())
        // The screen shows the saved order, with its positions, before a song is removed.
        settle { activity.items().drop(1).map { (it as MediaItemViewModel).position } == listOf(0, 1, 2) && (activity.items()[1] as MediaItemViewModel).song.title == "gamma" }
        activity.menu(activity.row { it is MediaItemViewModel && it.song.title == "beta" }, R.id.action_remove_from_playlist)
        settle { activity.items().size == 3 }
        assertEquals(listOf("gamma", "alpha"), playlistSongs())
        assertEquals(listOf("gamma", "alpha"), activity.items().drop(1).map { (it as MediaItemViewModel).song.title })
    }

    @Test
    fun editASongsTitleAndArtistFromItsRowMenu() {
        library()
        val activity = start(R.id.songsFragment)
        activity.menu(activity.row { it is MediaItemViewModel && it.song.title == "alpha" }, R.id.action_edit)
        val dialog = activity.dialog<com.bratetra.music.ui.fragments.dialogs.EditSongDialog>()
        val title = dialog.input(R.id.song_title)
        val artist = dialog.input(R.id.song_artist)
        assertEquals("Alice", artist.editText!!.text.toString())
        title.editText!!.setText("")
        dialog.alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // An empty title sets the error and keeps the dialog open.
        assertEquals("The title is empty", title.error)
        assertTrue(dialog.alert().isShowing)
        title.editText!!.setText("omega")
        artist.editText!!.setText("Carol")
        dialog.alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle { texts(activity.list()).contains("omega") }
        val saved = runBlocking { repository.getSong("s2")!! }
        assertEquals("omega", saved.song.title)
        // The artist field replaced Alice with Carol on s2.
        assertEquals(listOf("Carol"), saved.artists.map { it.name })
    }

    @Test
    fun renameAnArtistFromItsRowMenu() {
        library()
        val activity = start(R.id.artistsFragment)
        activity.menu(activity.row { it is app.song.model.ArtistListItem }, R.id.action_edit)
        val dialog = activity.dialog<app.dialog.edit.EditArtistDialog>()
        assertEquals("Alice", dialog.input().editText!!.text.toString())
        dialog.input().editText!!.setText("")
        dialog.alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("The artist name is empty", dialog.input().error)
        assertTrue(dialog.alert().isShowing)
        dialog.input().editText!!.setText("Alicia")
        dialog.alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle { texts(activity.list()).contains("Alicia") }
        // A valid name closes the dialog, and s1 keeps a single artist, now named Alicia.
        assertFalse(dialog.isAdded)
        assertEquals("Alicia", runBlocking { repository.getSong("s1")!!.artists.single().name })
    }

    @Test
    fun queueAndAddAnArtistsSongsFromItsRowMenu() {
        library()
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MusicService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.get().onBind(null))
        val activity = start(R.id.artistsFragment)
        routeTransportToSession(service.get())
        try {
            // Add to queue: the artist's songs, newest first, go to the end of the queue.
            activity.menu(activity.row { it is app.song.model.ArtistListItem }, R.id.action_add_to_queue)
            val player = service.get().player
            fun queue() = (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId }
            settle { player.mediaItemCount == 3 }
            // The artist's three songs fill the empty queue newest first.
            assertEquals(listOf("s3", "s2", "s1"), queue())
            assertTrue(activity.shows("1 artist added to queue"))

            // Play next: they go right after the current song.
            activity.menu(activity.row { it is app.song.model.ArtistListItem }, R.id.action_play_next)
            settle { player.mediaItemCount == 6 }
            // With s3 current at index 0, play next inserts s3, s2, s1 right after it, and the
            // earlier s2 and s1 follow.
            assertEquals(listOf("s3", "s3", "s2", "s1", "s2", "s1"), queue())
            assertTrue(activity.shows("1 artist plays next"))

            // Add to playlist: the picked playlist gets them.
            activity.menu(activity.row { it is app.song.model.ArtistListItem }, R.id.action_add_to_playlist)
            val picker = activity.dialog<ChoosePlaylistDialog>()
            settle { picker.binding.recyclerView.childCount > 0 }
            picker.binding.recyclerView.getChildAt(0).performClick()
            settle { playlistSongs().size == 3 }
            // gamma, alpha, beta are s3, s2, s1 by title, newest first.
            assertEquals(listOf("gamma", "alpha", "beta"), playlistSongs())
            assertTrue(activity.shows("Added to Road trip"))
        } finally {
            stopPlayer(activity, service)
        }
    }

    @Test
    fun queueAndAddTheLikedSongsFromTheirRowMenu() {
        library()
        // Toggles s1 and s3 once each from the seeded unliked state.
        runBlocking { listOf("s1", "s3").forEach { repository.toggleLike(repository.getSong(it)!!.song) } }
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MusicService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.get().onBind(null))
        val activity = start(R.id.homeFragment)
        routeTransportToSession(service.get())
        try {
            // Add to queue: every liked song, newest first, goes to the end of the queue.
            activity.menu(activity.row { it is app.song.model.SmartPlaylistItem && it.id == "liked" }, R.id.action_add_to_queue)
            val player = service.get().player
            settle { player.mediaItemCount == 2 }
            // Newest first puts s3 before s1.
            assertEquals(listOf("s3", "s1"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })

            // Add to playlist: the picked playlist gets them.
            activity.menu(activity.row { it is app.song.model.SmartPlaylistItem && it.id == "liked" }, R.id.action_add_to_playlist)
            val picker = activity.dialog<ChoosePlaylistDialog>()
            settle { picker.binding.recyclerView.childCount > 0 }
            picker.binding.recyclerView.getChildAt(0).performClick()
            settle { playlistSongs().size == 2 }
            assertEquals(listOf("gamma", "beta"), playlistSongs())
        } finally {
            stopPlayer(activity, service)
        }
    }

    @Test
    fun deleteAnAlbumFromItsRowMenu() {
        library()
        val activity = start(R.id.albumsFragment)
        activity.menu(activity.row { it is app.song.model.AlbumItem }, R.id.action_delete)
        settle { activity.items().none { it is app.song.model.AlbumItem } }
        assertEquals(0, runBlocking { repository.countAlbums() })
        // Deleting the album leaves its song s1 in the library.
        assertEquals("beta", runBlocking { repository.getSong("s1")!!.song.title })
    }
}
