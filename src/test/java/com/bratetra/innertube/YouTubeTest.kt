/*
 * Exercises the YouTube client over HTTP against a local CatalogueServer, which starts with each
 * test instance. @Before points the client's base URL property at the server, and @After stops the
 * server and clears both that property and any proxy the client picked up. The tests cover
 * filtering of suggestions, search with and without a filter, and a second page fetched from a
 * continuation token. They also cover browseAll gathering an album across pages, failure on an
 * unknown browse id, and routing through an HTTP proxy configured from preferences.
 */
package com.bratetra.innertube

import ads.browseAll
import android.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import app.youtube.model.CardHeader
import app.youtube.model.SongItem
import app.youtube.model.VideoItem
import catalogue.CatalogueServer
import com.bratetra.innertube.models.BrowseEndpoint
import com.bratetra.music.ui.activities.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The catalogue client against the stand-in server: suggestions, filtered search, paged browse, proxy. */
@RunWith(RobolectricTestRunner::class)
class YouTubeTest {
    private val server = CatalogueServer().start()

    @Before
    fun pointAtServer() {
        System.setProperty(YouTube.BASE_URL_PROPERTY, server.baseUrl)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(YouTube.BASE_URL_PROPERTY)
        // YouTube.proxy is shared static state, so clearing it keeps a proxy set by one test from
        // routing the next test's requests.
        YouTube.proxy = null
    }

    @Test
    fun suggestionsAndFilteredSearchWithContinuation() = runBlocking {
        val suggestions = YouTube.getSearchSuggestions("lant").getOrThrow()
        assertTrue(suggestions.toString(), "Paper Lanterns" in suggestions && "Lantern Festival" in suggestions)
        assertTrue(suggestions.none { it.startsWith("Slow") })

        val all = YouTube.search("ember").getOrThrow()
        assertTrue(all.items.any { it is VideoItem } && all.items.any { it is SongItem })
        val videos = YouTube.search("ember", "videos").getOrThrow()
        assertEquals(listOf("Slow Ember (Official Video)"), videos.items.map { it.title })

        val first = YouTube.search("harbor", "songs").getOrThrow()
        val second = YouTube.searchContinuation(first.continuation!!).getOrThrow()
        // The first page holds exactly ten songs and the continuation page shares none of them, so
        // paging moves forward rather than repeating.
        assertEquals(10, first.items.size)
        assertTrue(second.items.isNotEmpty() && second.items.none { it in first.items })
    }

    @Test
    fun browseAllFollowsContinuations() = runBlocking {
        val items = YouTube.browseAll(BrowseEndpoint("MPalbum-tides", pageType = BrowseEndpoint.PAGE_TYPE_ALBUM)).getOrThrow()
        assertEquals("Tides of Morning", (items.first() as CardHeader).title)
        // browseAll returns the header card first and then the songs of every page; the count of
        // 23 is checked over that combined list.
        assertEquals(23, items.count { it is SongItem })
        assertTrue(YouTube.browse(BrowseEndpoint("nothing")).isFailure)
    }

    @Test
    fun proxyPreferenceRoutesTheClient() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean("proxy_enabled", true).putString("proxy_type", "HTTP")
            .putString("proxy_url", server.baseUrl.removePrefix("http://").substringBefore('/')).commit()
        // Starting MainActivity is what reads the proxy preferences into YouTube.proxy here, and
        // the next line checks that it did.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertNotNull(YouTube.proxy)
        // This host resolves nowhere: the answer can only come through the proxy.
        System.setProperty(YouTube.BASE_URL_PROPERTY, "http://catalogue.invalid/youtubei/v1/")
        assertEquals("Morning Mix", YouTube.search("morning mix", "featured_playlists").getOrThrow().items.single().title)
    }
}
