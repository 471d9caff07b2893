// Stand-in for AndroidX Paging 3 (not served): the load states a list and its footer show.
package androidx.paging

sealed class LoadState(val endOfPaginationReached: Boolean) {
    data class NotLoading(private val end: Boolean) : LoadState(end)

    object Loading : LoadState(false)

    data class Error(val error: Throwable) : LoadState(false)
}

data class CombinedLoadStates(val refresh: LoadState, val prepend: LoadState, val append: LoadState)
