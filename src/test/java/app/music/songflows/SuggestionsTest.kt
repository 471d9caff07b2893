/*
 * Checks that fetchSuggestions fills HomeViewModel.items with matching saved search history first
 * and the catalogue server's suggestions after it. An empty query, or a server that is down,
 * leaves only local rows. Each shown row is read as a pair of the SuggestionTextItem source and
 * its query text.
 */
package app.music.songflows

import app.model.SuggestionTextItem
import app.playlist.repository.PlaylistRepository
import catalogue.CatalogueServer
import com.bratetra.innertube.YouTube
import com.bratetra.music.db.MusicDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** C1: history and local matches first, then the server's suggestions; an empty query gives history only. */
@RunWith(RobolectricTestRunner::class)
class SuggestionsTest {
    private val server = CatalogueServer().start()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(YouTube.BASE_URL_PROPERTY)
        // The database is a static instance; closing and clearing it gives the next test an empty
        // one.
        MusicDatabase.instance?.close()
        MusicDatabase.instance = null
    }

    /**
     * Drains the main looper first, so the posted items value is current when it is read.
     */
    private fun shown(viewModel: HomeViewModel) = ShadowLooper.idleMainLooper().let { viewModel }.items.value!!.map { (it as SuggestionTextItem).source to it.query }

    @Test
    fun historyFirstThenRemoteAndHistoryOnlyWhenEmpty() = runBlocking {
        System.setProperty(YouTube.BASE_URL_PROPERTY, server.baseUrl)
        PlaylistRepository(app).saveSearchHistory("Paper Lanterns")
        PlaylistRepository(app).saveSearchHistory("quill")
        val viewModel = HomeViewModel(app)

        fetchSuggestions("pap", viewModel)
        // History rows carry source 1 and come first; for pap only Paper Lanterns matches there,
        // followed by two server rows with source 2.
        assertEquals(listOf(1 to "Paper Lanterns", 2 to "Paper Waltz", 2 to "Paper Lanterns (Live)"), shown(viewModel))

        fetchSuggestions("", viewModel)
        // An empty query returns every history entry; it is compared as a set because the order is
        // not checked.
        assertEquals(setOf(1 to "Paper Lanterns", 1 to "quill"), shown(viewModel).toSet())

        // With the server gone only the local matches are left.
        server.stop()
        fetchSuggestions("qu", viewModel)
        assertEquals(listOf(1 to "quill"), shown(viewModel))
    }
}
