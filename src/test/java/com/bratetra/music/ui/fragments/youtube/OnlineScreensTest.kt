/*
 * Drives the online search that opens from the home toolbar, under Robolectric, against a local
 * CatalogueServer whose base URL reaches the YouTube client through a system property.
 * openSearch() opens the suggestion screen and search() types a query and submits it; settle()
 * polls the main looper until a condition holds and fails after about five seconds. The tests
 * cover suggestions from history and from the server, the paged results with their retry footer
 * and chips, an album page, and adding a result song to a playlist. stop() runs after each test to
 * stop the server, clear the property and drop the shared database.
 */
package com.bratetra.music.ui.fragments.youtube

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import adapter.SearchAdapter
import app.binding.SearchHistoryRowBinding
import app.dialog.edit.ChoosePlaylistDialog
import app.playlist.repository.PlaylistRepository
import app.song.model.Album
import app.song.model.MediaItemViewModel
import app.youtube.model.AlbumItem
import app.youtube.model.CardHeader
import app.youtube.model.SongItem
import catalogue.CatalogueServer
import com.bratetra.innertube.YouTube
import com.bratetra.music.db.MusicDatabase
import com.bratetra.music.ui.activities.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import viewholder.LoadStateViewHolder
import yt.music.player.app.mp3.lyrics.app.R

/** C1, C2, C3, C5, C7 from the app's start: the home toolbar's online search against the stand-in catalogue. */
@RunWith(RobolectricTestRunner::class)
class OnlineScreensTest {
    /**
     * The server starts and the property is set as the test instance is built, before any activity
     * exists. JUnit builds a new instance for each test, so each test gets its own server.
     */
    private val server = CatalogueServer().start().also { System.setProperty(YouTube.BASE_URL_PROPERTY, it.baseUrl) }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(YouTube.BASE_URL_PROPERTY)
        MusicDatabase.instance?.close()
        MusicDatabase.instance = null
    }

    /**
     * Unlike the library test's settle, this one throws on timeout, so any wait that never
     * succeeds fails the test right there.
     */
    private fun settle(what: () -> Boolean) {
        repeat(250) {
            ShadowLooper.idleMainLooper()
            if (what()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private val MainActivity.screen get() = currentFragment!!
    private fun MainActivity.list() = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

    /** Opens the online search from the home screen's toolbar. */
    private fun openSearch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the home fragment's view before reaching its toolbar.
        settle { activity.screen.view != null }
        activity.screen.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.searchSuggestion, 0)
        settle { activity.screen is YouTubeSuggestionFragment }
        return activity
    }

    private fun MainActivity.search(query: String) {
        val field = screen.requireView().findViewById<EditText>(R.id.search_view)!!
        field.setText(query)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Submitting replaces the suggestion screen with YouTubeSearchResultFragment, and the wait
        // also requires its first results.
        settle { screen is YouTubeSearchResultFragment && list().adapter!!.itemCount > 0 }
    }

    /**
     * The cast fails if any screen other than the results is showing.
     */
    private val MainActivity.results get() = (screen as YouTubeSearchResultFragment).adapter

    @Test
    fun suggestionsShowHistoryThenTheServersAndFillClearAndSearch() {
        runBlocking {
            // Two entries saved before the activity starts, so the empty field has history to
            // offer.
            PlaylistRepository(app).saveSearchHistory("Paper Lanterns")
            PlaylistRepository(app).saveSearchHistory("quill")
        }
        val activity = openSearch()
        val suggestions = (activity.screen as YouTubeSuggestionFragment).suggestionAdapter
        // Pairs each suggestion's source with its query. Source 1 marks the history rows and 2 the
        // server's. The empty-field check compares a set because the order of the history is not
        // fixed.
        fun shown() = suggestions.items.map { it.source to it.query }
        // An empty field offers the history only.
        settle { shown().toSet() == setOf(1 to "Paper Lanterns", 1 to "quill") }

        val field = activity.screen.requireView().findViewById<EditText>(R.id.search_view)!!
        field.setText("pap")
        // For "pap" the matching history entry comes first, followed by the server's two
        // suggestions.
        settle { shown() == listOf(1 to "Paper Lanterns", 2 to "Paper Waltz", 2 to "Paper Lanterns (Live)") }
        val rows = activity.list()
        // Waits until all three rows are laid out so that their view holders can be found.
        settle { rows.childCount == 3 }
        val waltz = rows.findViewHolderForAdapterPosition(1) as SearchAdapter.Holder
        assertEquals("Paper Waltz", waltz.binding.label.text.toString())
        // previousButton shows only on the history row at position 0 and is gone on the server's
        // rows.
        assertEquals(View.GONE, waltz.binding.previousButton.visibility)
        assertEquals(View.VISIBLE, (rows.findViewHolderForAdapterPosition(0) as SearchAdapter.Holder).binding.previousButton.visibility)

        // The fill button puts the suggestion in the field; clear empties it.
        waltz.binding.playButton.performClick()
        assertEquals("Paper Waltz", field.text.toString())
        activity.screen.requireView().findViewById<View>(R.id.btn_clear)!!.performClick()
        assertEquals("", field.text.toString())

        // The voice button asks for speech; the first phrase heard fills the field.
        activity.screen.requireView().findViewById<View>(R.id.btn_voice)!!.performClick()
        // Robolectric records the launch instead of starting the recogniser; receiveResult then
        // returns RESULT_OK with two phrases.
        val speech = Shadows.shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.action)
        Shadows.shadowOf(activity).receiveResult(speech.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("quill", "quilt")))
        assertEquals("quill", field.text.toString())

        // Tapping a suggestion searches it and keeps it in the history.
        field.setText("waltz")
        // The row is found by its content, since its position depends on what the server returns
        // for "waltz".
        settle { shown().any { it == 2 to "Paper Waltz" } }
        val row = shown().indexOf(2 to "Paper Waltz")
        settle { rows.findViewHolderForAdapterPosition(row) != null }
        rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        settle { activity.screen is YouTubeSearchResultFragment && activity.results.itemCount > 0 }
        assertEquals("Paper Waltz", activity.screen.requireView().findViewById<Toolbar>(R.id.toolbar)!!.title)
        // Saving to history can finish after the screen switch, so it is polled.
        settle { runBlocking { PlaylistRepository(app).getHistory() }.any { it.query == "Paper Waltz" } }
    }

    @Test
    fun resultsPageWithAFooterThatRetriesAndAChipNarrowsThem() {
        val activity = openSearch()
        activity.search("harbor")
        // The first page alone holds at least 10 results.
        assertTrue(activity.results.snapshot().size >= 10)

        // With the server gone the next page fails: the footer shows the error and a retry.
        server.stop()
        val list = activity.list()
        fun footer() = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<LoadStateViewHolder>().firstOrNull()
        // Each pass scrolls to the current end so the load-state footer gets bound and the next
        // page is requested. The wait ends when the footer shows its retry button.
        settle {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            footer()?.binding?.btnRetry?.visibility == View.VISIBLE
        }
        // The count before the failure; a retry with the server back must add items beyond it.
        val loaded = activity.results.itemCount
        val footer = footer()!!
        assertTrue(footer.binding.errorMsg.text.isNotEmpty())
        server.start()
        footer.binding.btnRetry.performClick()
        settle { activity.results.itemCount > loaded }

        // The albums chip narrows the results to albums.
        activity.screen.requireView().findViewById<View>(R.id.chip_albums)!!.performClick()
        settle { activity.results.snapshot().let { it.isNotEmpty() && it.all { item -> item is AlbumItem } } }
        // Exactly two albums match "harbor", in this order.
        assertEquals(listOf("Tides of Morning", "Paper Lanterns"), activity.results.snapshot().map { it.title })
    }

    @Test
    fun anAlbumOpensWithItsTitleAndAllItsSongs() {
        val activity = openSearch()
        activity.search("tides")
        activity.screen.requireView().findViewById<View>(R.id.chip_albums)!!.performClick()
        // With "tides" and the albums chip, a single album remains.
        settle { activity.results.snapshot().singleOrNull() is AlbumItem }
        settle { activity.list().findViewHolderForAdapterPosition(0) != null }
        activity.list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle { activity.screen is YouTubeBrowseFragment && (activity.screen as YouTubeBrowseFragment).adapter.itemCount > 0 }
        val page = (activity.screen as YouTubeBrowseFragment).adapter.snapshot()
        // The page begins with a CardHeader, and its song items follow.
        assertTrue(page[0] is CardHeader)
        // The album has 23 songs, more than one page of the server's.
        assertEquals(23, page.count { it is SongItem })
        // The title is set once the album has loaded, so it is waited for rather than read at
        // once.
        settle { activity.screen.requireView().findViewById<Toolbar>(R.id.toolbar)!!.title == "Tides of Morning" }
    }

    @Test
    fun aSongRowsMenuAddsTheSongToAPlaylist() {
        val repository = PlaylistRepository(app)
        // Only one playlist exists, so the picker's first row is Road trip.
        runBlocking { repository.insertPlaylist(Album("p1", "Road trip")) }
        val activity = openSearch()
        activity.search("waltz")
        val index = activity.results.snapshot().indexOfFirst { it is SongItem }
        val song = activity.results.snapshot()[index] as SongItem
        settle { activity.list().findViewHolderForAdapterPosition(index) != null }
        (activity.list().findViewHolderForAdapterPosition(index) as YouTubeItemAdapter.SongHolder).binding.actionButton.performClick()
        // The row's action button opens a popup menu; ShadowPopupMenu returns the latest one, and
        // its add-to-playlist item is fired directly.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_add_to_playlist, 0)
        // One idle lets the dialog attach to the child fragment manager before it is looked up.
        ShadowLooper.idleMainLooper()
        val picker = activity.screen.childFragmentManager.fragments.filterIsInstance<ChoosePlaylistDialog>().last()
        settle { picker.binding.recyclerView.childCount > 0 }
        picker.binding.recyclerView.getChildAt(0).performClick()
        // Reads the first value from the playlist's flow on each poll; the wait ends when p1 holds
        // exactly the chosen song.
        settle { runBlocking { repository.playlistSongs("p1").getFlow().first() }.map { (it as MediaItemViewModel).song.title } == listOf(song.title) }
        // Collects every text under the main content so the confirmation can be found wherever it
        // is drawn.
        fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else listOfNotNull((view as? TextView)?.text?.toString())
        settle { "Added to Road trip" in texts(activity.binding.mainContent) }
    }
}
