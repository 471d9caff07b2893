package data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.model.BrowseResult
import app.youtube.model.YouTubeItem
import com.bratetra.innertube.YouTube
import com.bratetra.innertube.models.BrowseEndpoint

/** Pages of catalogue items: the first from [first], each next one from its continuation token. */
abstract class ContinuationPagingSource : PagingSource<String, YouTubeItem>() {
    abstract suspend fun first(): Result<BrowseResult>

    abstract suspend fun next(continuation: String): Result<BrowseResult>

    /**
     * No refresh key, so a refresh always restarts from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, YouTubeItem>): String? = null

    /**
     * A null key is the initial load. Pages never have a previous key, and a null or empty token
     * ends paging. A failed Result becomes LoadResult.Error instead of throwing.
     */
    override suspend fun load(params: LoadParams<String>): LoadResult<String, YouTubeItem> =
        (params.key?.let { next(it) } ?: first()).fold(
            { LoadResult.Page(it.items, null, it.continuation?.takeIf(String::isNotEmpty)) },
            { LoadResult.Error(it) })
}

/** The results of a search over every kind. */
class SearchPagingSource(private val query: String) : ContinuationPagingSource() {
    override suspend fun first() = YouTube.search(query)
    override suspend fun next(continuation: String) = YouTube.searchContinuation(continuation)
}

/** The results of a search narrowed by a filter (SearchFilters.Filter.value). */
class FilteredSearchPagingSource(private val query: String, private val filter: String) : ContinuationPagingSource() {
    override suspend fun first() = YouTube.search(query, filter)
    override suspend fun next(continuation: String) = YouTube.searchContinuation(continuation)
}

/** The items of a catalogue page, page after page. */
class EndpointPagingSource(private val endpoint: BrowseEndpoint, private val repository: RemoteRepository) : ContinuationPagingSource() {
    override suspend fun first() = YouTube.browse(endpoint)
    override suspend fun next(continuation: String) = YouTube.browseContinuation(continuation)
}
