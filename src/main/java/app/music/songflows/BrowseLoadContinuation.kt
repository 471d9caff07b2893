/*
 * Loads one browse page for the paging library by fetching the view model's browse endpoint on the
 * IO dispatcher. On success it sets the view model's title and song sections as side effects, then
 * returns all YouTubeItems as a single page.
 */
package app.music.songflows

import ads.browseAll
import androidx.paging.PagingSource
import com.bratetra.innertube.YouTube
import app.youtube.model.CardHeader
import app.youtube.model.SongItem
import app.youtube.model.YouTubeItem
import com.bratetra.innertube.models.NavigationEndpoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadBrowsePage(viewModel: BrowseViewModel): PagingSource.LoadResult<String, YouTubeItem> =
    withContext(Dispatchers.IO) {
        YouTube.browseAll(viewModel.browseEndpoint).map { page ->
            viewModel.title = (page.firstOrNull() as? CardHeader)?.title

            val items = page.filterIsInstance<YouTubeItem>()
            viewModel.sections = items.filterIsInstance<SongItem>()
                .map { it.copy(endpoint = NavigationEndpoint()) }

            // Both keys are null, so paging asks for no further pages. A failed fetch becomes an
            // Error result, and the view model is left untouched.
            PagingSource.LoadResult.Page<String, YouTubeItem>(
                data = items,
                prevKey = null,
                nextKey = null
            )
        }.getOrElse { PagingSource.LoadResult.Error(it) }
    }
