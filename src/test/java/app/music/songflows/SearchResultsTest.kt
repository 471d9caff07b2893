/*
 * Checks SearchViewModel paging through search results from a local CatalogueServer. It covers
 * recovery from a failed append through the LoadStateAdapter footer's retry button, and a filter
 * change that narrows the results to albums. Items, a PagingDataAdapter whose views draw nothing,
 * is declared here so BrowseTest can read loaded pages the same way.
 */
package app.music.songflows

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import android.widget.FrameLayout
import app.ui.list.LoadStateAdapter
import app.youtube.model.AlbumItem
import app.youtube.model.YouTubeItem
import catalogue.CatalogueServer
import com.bratetra.innertube.YouTube
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import search.SearchFilters
import yt.music.player.app.mp3.lyrics.app.R

/** C2 and C7: paged search results, a filter narrowing them, a failed page retried. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsTest {
    private val server = CatalogueServer().start()

    /** A paging adapter over result rows that draws nothing; BrowseTest reads its pages too. */
    class Items : PagingDataAdapter<YouTubeItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<YouTubeItem>() {
        override fun areItemsTheSame(oldItem: YouTubeItem, newItem: YouTubeItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: YouTubeItem, newItem: YouTubeItem) = oldItem == newItem
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        // getItem is protected in PagingDataAdapter; item exposes it, and reading a row near the
        // end triggers the next page load.
        fun item(position: Int) = getItem(position)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(YouTube.BASE_URL_PROPERTY)
    }

    /**
     * Drains the main looper, sleeps 20 ms and repeats until the condition holds, failing after 10
     * seconds.
     */
    private suspend fun until(what: () -> Boolean) = withTimeout(10_000) {
        while (!what()) {
            ShadowLooper.idleMainLooper()
            delay(20)
        }
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun pagedResultsFilterAndRetry() = runBlocking {
        System.setProperty(YouTube.BASE_URL_PROPERTY, server.baseUrl)
        val viewModel = SearchViewModelFactory(RuntimeEnvironment.getApplication(), "harbor").create(SearchViewModel::class.java)
        val adapter = Items()
        var append: LoadState? = null
        // Keeps the latest append state, so the test can wait for the failure and later check that
        // it cleared.
        adapter.addLoadStateListener { append = it.append }
        val footer = LoadStateAdapter { adapter.retry() }
        // withLoadStateFooter feeds the adapter's append state to the footer, which then shows one
        // row on error and none when not loading.
        adapter.withLoadStateFooter(footer)
        val job = launch { viewModel.results.collectLatest { adapter.submitData(it as PagingData<YouTubeItem>) } }

        until { adapter.itemCount == 10 }
        // Stopping the server before reading row 9 makes the next page request fail, giving an
        // append error.
        server.stop()
        adapter.item(9)
        until { append is LoadState.Error }
        // No RecyclerView hosts the footer, so its row is inflated under the app theme and bound
        // to the current error state by hand.
        val row = footer.onCreateViewHolder(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), footer.loadState)
        footer.onBindViewHolder(row, footer.loadState)
        assertEquals(1, footer.itemCount)
        // The error text must be shown but must not contain the request URL.
        assertTrue(row.binding.errorMsg.text.isNotEmpty() && !row.binding.errorMsg.text.contains("url="))
        assertEquals(View.VISIBLE, row.binding.btnRetry.visibility)
        server.start()
        // With the server back, the retry button calls adapter.retry through the footer's
        // callback, and more than 10 rows appear.
        row.binding.btnRetry.performClick()
        until { adapter.itemCount > 10 }

        // The album filter takes effect only once refresh reloads from the first page.
        viewModel.queryState.value = SearchFilters.ALBUMS
        adapter.refresh()
        until { adapter.snapshot().all { it is AlbumItem } && adapter.itemCount > 0 }
        assertEquals(listOf("Tides of Morning", "Paper Lanterns"), adapter.snapshot().map { it.title })
        // After the refresh the append state is NotLoading again, and the footer shows no row.
        assertTrue(append is LoadState.NotLoading)
        assertEquals(0, footer.itemCount)
        job.cancel()
    }
}
