/*
 * Runs MainActivity under Robolectric against a small library saved through PlaylistRepository,
 * and checks what the home, songs, artists, playlists and albums screens list, how navigation
 * between them behaves, scrolling, and local search. Each test first seeds the database, either
 * with library() or with a batch of 40 songs, then starts the activity with start() and switches
 * tabs with tab(). It waits with settle() because Room results reach the screen only after the
 * main looper runs. Assertions read both the LibraryAdapter's items and the visible text gathered
 * by texts(), and screenshot() saves PNGs. close() runs after every test so that no database or
 * sort order carries into the next test.
 */
package com.bratetra.music.ui.fragments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.playlist.repository.PlaylistRepository
import app.song.model.Album
import app.song.model.AlbumEntity
import app.song.model.AlbumItem
import app.song.model.PlaylistHeader
import app.song.model.ArtistListItem
import app.song.model.MediaItemViewModel
import app.song.model.SongArtist
import app.song.model.SongEntity2
import app.song.model.SongHeader
import app.song.sort.SongSort
import com.bratetra.music.db.MusicDatabase
import com.bratetra.music.ui.activities.MainActivity
import java.io.File
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import sort.SongSortType
import sort.SortInfo
import yt.music.player.app.mp3.lyrics.app.R

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryScreensTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test builds its own
     * repository on the Robolectric application context.
     */
    private val repository = PlaylistRepository(RuntimeEnvironment.getApplication())
    /**
     * Alice is credited on s1 and s2 and Bob on s2 and s3, so each artist ends up with two songs,
     * the 2 and 2 that the artists test expects.
     */
    private val alice = SongArtist("a1", "Alice")
    private val bob = SongArtist("a2", "Bob")

    @After
    fun close() {
        // Closing and nulling the shared instance makes the next test open a fresh database;
        // resetting SongSort undoes the name order that the songs test sets, since SongSort is
        // global state.
        MusicDatabase.instance?.close()
        MusicDatabase.instance = null
        SongSort.set(SongSort.defaultSortInfo())
    }

    /**
     * The third argument, 100, is the length that the playlist header sums: two songs give 200,
     * shown as 03:20. Both timestamps fall on the given day, so a larger day means a more recently
     * added song.
     */
    private fun song(id: String, title: String, day: Int, liked: Boolean = false, downloadState: Int = 0) =
        SongEntity2(id, title, 100, null, null, null, liked, 0, false, downloadState, LocalDateTime.of(2024, 1, day, 0, 0), LocalDateTime.of(2024, 1, day, 0, 0))

    /**
     * runBlocking makes the suspend writes finish before any activity starts. s1 is liked and on
     * album Blue, s2 has download state 3 and two artists, and s3 is liked.
     */
    private fun library() = runBlocking {
        repository.saveMediaItems(listOf(
            MediaItemViewModel(song("s1", "beta", 1, liked = true), listOf(alice), AlbumEntity("al1", "Blue", songCount = 1, duration = 100)),
            MediaItemViewModel(song("s2", "Alpha", 2, downloadState = 3), listOf(alice, bob)),
            MediaItemViewModel(song("s3", "gamma", 3, liked = true), listOf(bob))
        ))
        repository.insertPlaylist(Album("p1", "Road trip"))
        // The order of the ids is the playlist order, so the playlist screen must show gamma
        // before beta.
        repository.addSongs("p1", listOf("s3", "s1"))
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its first fragment
     * is attached when it is returned.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Lets Room's background queries reach the screen. */
    private fun settle(until: () -> Boolean = { false }) {
        // Each of up to 250 rounds runs pending main-looper work and then sleeps 20 ms so that
        // background threads can post their results, about five seconds in all. A timeout returns
        // silently, so the caller's assertion reports the failure. The default condition never
        // holds, so settle() with no argument always waits the full loop.
        repeat(250) {
            ShadowLooper.idleMainLooper()
            if (until()) return
            Thread.sleep(20)
        }
    }

    /**
     * The !! make a missing fragment or list fail at once, not later as a null.
     */
    private fun MainActivity.list(): RecyclerView = currentFragment!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

    private fun MainActivity.tab(id: Int) {
        // Setting selectedItemId fires the bottom nav's selection handling as a tap would. The
        // wait ends once the adapter holds more than one item, so rows have arrived after any
        // header.
        binding.bottomNav.selectedItemId = id
        settle { list().adapter!!.itemCount > 1 }
    }

    /**
     * Depth-first walk, in child order, that collects the text of every TextView under view. Other
     * leaf views add nothing, and rows the RecyclerView has not laid out are not children, so they
     * are absent.
     */
    private fun MainActivity.texts(view: View = list()): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun MainActivity.screenshot(name: String) {
        val root = window.decorView
        // The bitmap matches the decor view's current size, so it needs the laid-out window that
        // setup() produced.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // A second frame: text set while drawing (the fast-scroll popup's letter) is centred on the next pre-draw.
        root.draw(Canvas(bitmap))
        settle()
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, so a target directory must exist there
        // for the stream to open.
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun songsTabShowsTheSongsInTheChosenOrderWithTheirCount() {
        library()
        // Set before the activity starts so the first songs query already uses it; with false the
        // order is Alpha, beta, gamma, as asserted below.
        SongSort.set(SortInfo(SongSortType.NAME, false))
        val activity = start()
        activity.tab(R.id.songsFragment)
        activity.screenshot("tab-songs")
        val items = (activity.list().adapter as app.ui.list.LibraryAdapter).items
        // The header carries the song count, 3, and the sort in force; it renders as the "3 songs"
        // text checked below.
        assertEquals(SongHeader(3, SortInfo(SongSortType.NAME, false)), items[0])
        assertEquals(listOf("Alpha", "beta", "gamma"), items.drop(1).map { (it as MediaItemViewModel).song.title })
        assertTrue(activity.texts().containsAll(listOf("3 songs", "Alpha", "beta", "gamma")))
        assertEquals("Songs", activity.currentFragment!!.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.title)
    }

    @Test
    fun artistsTabShowsSongCountsAndOpensAnArtistsSongs() {
        library()
        val activity = start()
        activity.tab(R.id.artistsFragment)
        activity.screenshot("tab-artists")
        val artists = (activity.list().adapter as app.ui.list.LibraryAdapter).items.filterIsInstance<ArtistListItem>()
        assertEquals(mapOf("Alice" to 2, "Bob" to 2), artists.associate { it.artist.name to it.songCount })
        assertTrue(activity.texts().contains("2 songs"))
        // Adding 1 turns the index among artist rows into an adapter position, which assumes
        // exactly one item comes before the artists.
        val bobRow = artists.indexOfFirst { it.artist.name == "Bob" } + 1
        activity.list().findViewHolderForAdapterPosition(bobRow)!!.itemView.performClick()
        // More than two items means the header plus Bob's two songs have loaded.
        settle { activity.list().adapter!!.itemCount > 2 }
        assertEquals(R.id.artistSongsFragment, activity.navController.currentDestination!!.id)
        // gamma was added on a later day than Alpha and comes first.
        assertEquals(listOf("gamma", "Alpha"), (activity.list().adapter as app.ui.list.LibraryAdapter).items.drop(1).map { (it as MediaItemViewModel).song.title })
    }

    @Test
    fun tappingAPlaylistOpensItsSongsAndUpOrBackReturns() {
        library()
        val activity = start()
        activity.tab(R.id.playlistsFragment)
        activity.screenshot("tab-playlists")
        // Position 0 is not a playlist row, so the only playlist, Road trip, sits at position 1.
        activity.list().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle { activity.list().adapter!!.itemCount > 1 }
        activity.screenshot("playlist-songs")
        assertEquals(R.id.playlistSongsFragment, activity.navController.currentDestination!!.id)
        val playlist = (activity.list().adapter as app.ui.list.LibraryAdapter).items
        // Two songs of length 100 give PlaylistHeader(2, 200), and 200 seconds is formatted as
        // 03:20.
        assertEquals(PlaylistHeader(2, 200), playlist[0])
        assertEquals(listOf("gamma", "beta"), playlist.drop(1).map { (it as MediaItemViewModel).song.title })
        assertTrue(activity.texts().contains("2 songs · 03:20"))
        fun title() = activity.currentFragment!!.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.title
        // The toolbar title can arrive after the songs, so it gets a wait of its own.
        settle { title() == "Road trip" }
        assertEquals("Road trip", title())
        // A second activity opens the same playlist and is then recreated, as on a configuration
        // change; the playlist screen and its header text must come back afterwards.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().tab(R.id.playlistsFragment)
        controller.get().list().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        controller.recreate()
        settle { controller.get().list().adapter!!.itemCount > 1 }
        assertEquals(R.id.playlistSongsFragment, controller.get().navController.currentDestination!!.id)
        assertTrue(controller.get().texts().contains("2 songs · 03:20"))
        // On the first activity the toolbar's only ImageButton is the Up arrow. Clicking it must
        // return to the playlists tab, keep the bottom nav on that tab, and leave the top-level
        // screen with no navigation icon.
        val toolbar = activity.currentFragment!!.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<android.widget.ImageButton>().single().performClick()
        settle()
        assertEquals(R.id.playlistsFragment, activity.navController.currentDestination!!.id)
        assertEquals(R.id.playlistsFragment, activity.binding.bottomNav.selectedItemId)
        assertEquals(null, activity.currentFragment!!.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.navigationIcon)
        // Opens the playlist again and leaves through system Back this time, which must also land
        // on the playlists tab.
        activity.list().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        activity.onBackPressed()
        settle()
        assertEquals(R.id.playlistsFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun albumsAndHomeTabsShowTheirListsAndHomeOpensTheLikedAndDownloadedSongs() {
        library()
        val activity = start()
        // Home is where the activity starts, so no tab is switched; more than three items means
        // its rows have loaded.
        settle { activity.list().adapter!!.itemCount > 3 }
        activity.screenshot("tab-home")
        // Liked gives s1 and s3, so "2 songs"; only s2 has download state 3, so "1 song"; gamma is
        // the newest song added.
        assertTrue(activity.texts().containsAll(listOf("Liked songs", "2 songs", "Downloaded songs", "1 song", "Recently added", "gamma")))
        fun titles() = (activity.list().adapter as app.ui.list.LibraryAdapter).items.drop(1).map { (it as MediaItemViewModel).song.title }
        // Row 0 opens the liked songs, newest first (gamma, beta), and row 1 opens the downloaded
        // songs (Alpha).
        for ((row, shown) in listOf(0 to listOf("gamma", "beta"), 1 to listOf("Alpha"))) {
            activity.list().findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            // The upper bound of 3 tells the opened list, a header plus at most two songs, apart
            // from the home list, which has more than three items.
            settle { activity.list().adapter!!.itemCount > 1 && activity.list().adapter!!.itemCount <= 3 }
            activity.screenshot(if (row == 0) "liked-songs" else "downloaded-songs")
            assertEquals(shown, titles())
            // Goes back and settles so that the next pass clicks rows of the home list.
            activity.onBackPressed()
            settle()
        }
        activity.tab(R.id.albumsFragment)
        activity.screenshot("tab-albums")
        // Only s1 was saved with an album, so Blue is the only AlbumItem.
        assertEquals(listOf("Blue"), (activity.list().adapter as app.ui.list.LibraryAdapter).items.filterIsInstance<AlbumItem>().map { it.album.title })
        assertTrue(activity.texts().contains("Blue"))
    }

    @Test
    fun reselectingATabScrollsToTop() {
        // Forty songs make the list longer than one screen; they share a day, so only their titles
        // tell them apart.
        runBlocking { repository.saveSongs((1..40).map { song("s$it", "song $it", 1) }) }
        val activity = start()
        activity.tab(R.id.songsFragment)
        val list = activity.list()
        // Scrolls near the end of 41 items, the header plus 40 songs.
        list.scrollToPosition(39)
        settle()
        // Setting the id that is already selected is a reselection, and the assertion requires it
        // to scroll the list back to position 0.
        activity.binding.bottomNav.selectedItemId = R.id.songsFragment
        settle()
        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun draggingTheFastScrollThumbScrollsALongListToItsEnd() {
        runBlocking { repository.saveSongs((1..40).map { song("s$it", "song $it", 1) }) }
        val activity = start()
        activity.tab(R.id.songsFragment)
        val list = activity.list()
        activity.screenshot("fast-scroll")
        // 4 px in from the right edge, where the drag has to hit the fast-scroll thumb.
        val x = list.width - 4f
        fun touch(action: Int, y: Float) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0))
            settle()
        }
        // Press near the top, then drag to the middle and then to the bottom edge; each step
        // settles so the list can move.
        touch(android.view.MotionEvent.ACTION_DOWN, 10f)
        touch(android.view.MotionEvent.ACTION_MOVE, list.height / 2f)
        touch(android.view.MotionEvent.ACTION_MOVE, list.height.toFloat())
        activity.screenshot("fast-scroll-dragged")
        touch(android.view.MotionEvent.ACTION_UP, list.height.toFloat())
        // Position 40 is the last of 41 items, so the drag reached the end of the list.
        assertEquals(40, (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
    }

    @Test
    fun localSearchFindsBySubstringFiltersByKindAndShowsNothingForAnEmptyQuery() {
        library()
        val activity = start()
        activity.tab(R.id.songsFragment)
        // Fires the toolbar menu item that has the local search destination's id, just as tapping
        // it would.
        activity.currentFragment!!.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.localSearchFragment, 0)
        settle()
        val search = activity.currentFragment as LocalSearchFragment
        fun results() = search.adapter.items
        val field = search.binding.searchEditText
        // Among all the saved titles and names, "ph" occurs only in Alpha, so only the Songs
        // section and Alpha match.
        field.setText("ph")
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        settle { results().isNotEmpty() }
        activity.screenshot("local-search")
        // Only these two labels are kept, so the check fixes their order: the section heading
        // comes before its song.
        assertEquals(listOf("Songs", "Alpha"), activity.texts(search.binding.recyclerView).filter { it == "Songs" || it == "Alpha" })
        // "a" is in Alice but not in Bob, so the artists chip must leave exactly one result.
        field.setText("a")
        search.performSearch()
        search.binding.chipGroup.check(R.id.chip_artists)
        settle { results().size == 1 }
        assertEquals(listOf("Alice"), results().map { (it as ArtistListItem).artist.name })
        // Clears the field and searches again; an empty query must give no results.
        search.binding.clearButton.performClick()
        search.performSearch()
        settle { results().isEmpty() }
        assertEquals(0, results().size)
        // -1 is Activity.RESULT_OK. The intent carries a single recognised phrase, which the
        // callback must put into the search field.
        val speech = android.content.Intent().putStringArrayListExtra("android.speech.extra.RESULTS", arrayListOf("gamma"))
        app.ui.handlers.SpeechResultCallback(search).onActivityResult(androidx.activity.result.ActivityResult(-1, speech))
        assertEquals("gamma", field.text.toString())
    }
}
