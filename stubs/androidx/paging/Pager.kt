// Stand-in for AndroidX Paging 3 (not served): Pager and PagingData. A PagingData loads
// the pages of one PagingSource, the first when a list takes it, each next one when the list nears
// its end; invalidating the source (refresh) makes the pager hand on a new PagingData.
package androidx.paging

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class Pager<Key : Any, Value : Any> @JvmOverloads constructor(
    val config: PagingConfig,
    val initialKey: Key? = null,
    val pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    val flow: Flow<PagingData<Value>> = channelFlow {
        while (true) {
            val source = pagingSourceFactory()
            val invalidated = CompletableDeferred<Unit>()
            source.registerInvalidatedCallback { invalidated.complete(Unit) }
            // Each new source restarts from initialKey. Jetpack Paging instead asks the
            // invalidated source's getRefreshKey for the key to reload from, and this stub never
            // calls it.
            send(PagingData(PageLoader(source, config, initialKey)))
            invalidated.await()
        }
    }
}

class PagingData<T : Any> internal constructor(internal val loader: PageLoader<*, T>)

internal class PageLoader<Key : Any, Value : Any>(
    private val source: PagingSource<Key, Value>,
    private val config: PagingConfig,
    private val initialKey: Key?,
) {
    private val pages = mutableListOf<PagingSource.LoadResult.Page<Key, Value>>()
    private val mutex = Mutex()
    private var started = false
    val items = MutableStateFlow<List<Value>>(emptyList())
    /**
     * Prepend starts as ended and is never loaded. Jetpack Paging loads earlier pages whenever the
     * first page has a prevKey.
     */
    val states = MutableStateFlow(CombinedLoadStates(LoadState.NotLoading(false), LoadState.NotLoading(true), LoadState.NotLoading(false)))

    val prefetchDistance get() = config.prefetchDistance

    fun refresh() = source.invalidate()

    suspend fun start() {
        if (!started) {
            started = true
            load(true)
        }
    }

    suspend fun append() {
        val state = states.value
        if (state.refresh is LoadState.NotLoading && state.append is LoadState.NotLoading && !state.append.endOfPaginationReached && pages.isNotEmpty()) load(false)
    }

    suspend fun retry() = when {
        states.value.refresh is LoadState.Error -> load(true)
        states.value.append is LoadState.Error -> load(false)
        else -> Unit
    }

    private suspend fun load(first: Boolean) = mutex.withLock {
        val key = if (first) initialKey else pages.lastOrNull()?.nextKey ?: return@withLock
        setState(first, LoadState.Loading)
        val params = if (first) PagingSource.LoadParams.Refresh(key, config.initialLoadSize)
        else PagingSource.LoadParams.Append(key!!, config.pageSize)
        val result = try {
            source.load(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            PagingSource.LoadResult.Error(e)
        }
        when (result) {
            is PagingSource.LoadResult.Page -> {
                pages += result
                items.value = pages.flatMap { it.data }
                val end = LoadState.NotLoading(result.nextKey == null)
                states.value = if (first) states.value.copy(refresh = LoadState.NotLoading(false), append = end) else states.value.copy(append = end)
            }
            is PagingSource.LoadResult.Error -> setState(first, LoadState.Error(result.throwable))
        }
    }

    private fun setState(first: Boolean, state: LoadState) {
        states.value = if (first) states.value.copy(refresh = state) else states.value.copy(append = state)
    }
}
