// Stand-in for AndroidX Paging 3 (not served): a source of keyed pages, as the paging sources call it.
package androidx.paging

import java.util.concurrent.CopyOnWriteArrayList

abstract class PagingSource<Key : Any, Value : Any> {
    private val callbacks = CopyOnWriteArrayList<() -> Unit>()

    @Volatile
    var invalid = false
        private set

    /** Marks this source stale: its pager makes a new one and starts over. */
    fun invalidate() {
        if (!invalid) {
            invalid = true
            callbacks.forEach { it() }
        }
    }

    fun registerInvalidatedCallback(onInvalidatedCallback: () -> Unit) {
        callbacks += onInvalidatedCallback
        if (invalid) onInvalidatedCallback()
    }

    abstract fun getRefreshKey(state: PagingState<Key, Value>): Key?

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>

    /**
     * Jetpack Paging also has Prepend params, a placeholdersEnabled flag and an Invalid load
     * result, none of which this stub has.
     */
    sealed class LoadParams<Key : Any>(val loadSize: Int) {
        abstract val key: Key?

        class Refresh<Key : Any>(override val key: Key?, loadSize: Int) : LoadParams<Key>(loadSize)

        class Append<Key : Any>(override val key: Key, loadSize: Int) : LoadParams<Key>(loadSize)
    }

    sealed class LoadResult<Key : Any, Value : Any> {
        data class Page<Key : Any, Value : Any>(val data: List<Value>, val prevKey: Key?, val nextKey: Key?) : LoadResult<Key, Value>()

        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()
    }
}

class PagingState<Key : Any, Value : Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val anchorPosition: Int?,
    val config: PagingConfig,
)

class PagingConfig @JvmOverloads constructor(
    val pageSize: Int = 20,
    val prefetchDistance: Int = pageSize,
    val initialLoadSize: Int = pageSize * 3,
)
