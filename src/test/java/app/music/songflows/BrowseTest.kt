/*
 * Checks BrowseViewModel, built through BrowseViewModelFactory, against a local CatalogueServer.
 * It covers album pages, paged artist pages with the interstitial ad gate, and a view model that
 * must not hold a destroyed activity. The browse helper points the API base URL at the server,
 * collects uiState into the shared Items adapter, runs the check and then cancels the collection.
 * Interstitial state lives in static fields, so it is reset when the test object is built and
 * again after each test.
 */
package app.music.songflows

import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingData
import app.youtube.model.CardHeader
import app.youtube.model.AlbumItem
import app.youtube.model.YouTubeItem
import catalogue.CatalogueServer
import com.bratetra.innertube.YouTube
import com.bratetra.innertube.models.BrowseEndpoint
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ui.InterstitialAdManager
import java.lang.ref.WeakReference

/** C3 with G1: an album page loads directly with its title; an artist page is paged and asks the interstitial gate. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    private val server = CatalogueServer().start()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Clears static interstitial state left by earlier tests, so load counts start from zero.
     */
    init {
        InterstitialAdManager.interstitialAd = null
        InterstitialAdManager.lastLoadTime = 0
        InterstitialAd.loadsRequested = 0
    }

    @After
    fun stop() {
        server.stop()
        // The base URL property is process-wide; clearing it keeps later tests from reaching a
        // stopped server.
        System.clearProperty(YouTube.BASE_URL_PROPERTY)
        InterstitialAd.loadsRequested = 0
    }

    /**
     * Polls the condition and drains the main looper each round so posted work runs; it fails with
     * a timeout after 10 seconds.
     */
    private suspend fun until(what: () -> Boolean) = withTimeout(10_000) {
        while (!what()) {
            ShadowLooper.idleMainLooper()
            delay(20)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun browse(endpoint: BrowseEndpoint, check: suspend (BrowseViewModel, SearchResultsTest.Items) -> Unit) = runBlocking {
        System.setProperty(YouTube.BASE_URL_PROPERTY, server.baseUrl)
        val viewModel = BrowseViewModelFactory(activity, endpoint).create(BrowseViewModel::class.java)
        val adapter = SearchResultsTest.Items()
        // collectLatest abandons submitting an older PagingData when a newer one arrives; the
        // unchecked cast assumes uiState emits PagingData of YouTubeItem.
        val job = launch { viewModel.uiState.collectLatest { adapter.submitData(it as PagingData<YouTubeItem>) } }
        check(viewModel, adapter)
        // The collector must be cancelled, or runBlocking would keep waiting on the open flow.
        job.cancel()
    }

    @Test
    fun theViewModelKeepsNoDestroyedActivityAlive() {
        // controller is a var so the test's only reference to the first controller can be replaced
        // below.
        var controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val destroyed = WeakReference(controller.get())
        val viewModel = BrowseViewModelFactory(controller.get(), BrowseEndpoint("UCharbor", pageType = BrowseEndpoint.PAGE_TYPE_ARTIST)).create(BrowseViewModel::class.java)
        controller.pause().stop().destroy()
        // Reassigning drops the test's strong reference to the destroyed activity, leaving only
        // the weak one.
        controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // Up to 50 rounds of gc and a 20 ms sleep, about one second, give the collector time to
        // clear the weak reference.
        repeat(50) { if (destroyed.get() != null) { System.gc(); Thread.sleep(20) } }
        assertNull(destroyed.get())
        assertNotNull(viewModel.uiState)
    }

    @Test
    fun albumLoadsDirectlyWithItsTitle() = browse(BrowseEndpoint("MPalbum-ember", pageType = BrowseEndpoint.PAGE_TYPE_ALBUM)) { viewModel, adapter ->
        until { adapter.itemCount > 0 }
        // The album reports its title, 4 sections and 5 adapter rows, and requests no ad load.
        assertEquals("Slow Ember", viewModel.title)
        assertEquals(4, viewModel.sections.size)
        assertEquals(5, adapter.itemCount)
        assertEquals(0, InterstitialAd.loadsRequested)
    }

    @Test
    fun artistPagesAndAsksTheGate() = browse(BrowseEndpoint("UCharbor", pageType = BrowseEndpoint.PAGE_TYPE_ARTIST)) { _, adapter ->
        until { adapter.itemCount == 10 }
        assertEquals(1, InterstitialAd.loadsRequested)
        assertTrue(adapter.item(0) is CardHeader)
        // Reading the last loaded row makes the adapter fetch the next page; reading rows 9, 19
        // and 29 grows the list by 10 each time, and the last page adds one row for 31.
        adapter.item(9)
        until { adapter.itemCount == 20 }
        adapter.item(19)
        until { adapter.itemCount == 30 }
        adapter.item(29)
        until { adapter.itemCount == 31 }
        assertEquals(2, adapter.snapshot().count { it is AlbumItem })
        // The gate's load ends in "no fill": no ad is kept.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(2, InterstitialAd.loadsRequested)
        assertEquals(null, InterstitialAdManager.interstitialAd)
    }
}
