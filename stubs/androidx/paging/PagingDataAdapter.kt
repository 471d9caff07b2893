// Stand-in for AndroidX Paging 3 (not served): a RecyclerView adapter showing a PagingData's items,
// asking for the next page as its last items are bound, with retry, refresh and load-state listeners.
package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>,
) : RecyclerView.Adapter<VH>() {
    private var items: List<T> = emptyList()
    private var data: PagingData<T>? = null
    private var scope: CoroutineScope? = null
    private var job: Job? = null
    private val states = MutableStateFlow<CombinedLoadStates?>(null)
    private val listeners = mutableListOf<(CombinedLoadStates) -> Unit>()

    val loadStateFlow: Flow<CombinedLoadStates> = states.filterNotNull()

    /** Shows [pagingData] until the next one is submitted; loads its first page if not yet loaded. */
    suspend fun submitData(pagingData: PagingData<T>) {
        job?.cancel()
        coroutineScope {
            job = coroutineContext[Job]
            data = pagingData
            scope = this
            launch { pagingData.loader.items.collect { show(it) } }
            launch {
                pagingData.loader.states.collect { state ->
                    states.value = state
                    listeners.forEach { it(state) }
                }
            }
            pagingData.loader.start()
            awaitCancellation()
        }
    }

    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        lifecycle.coroutineScope.launch { submitData(pagingData) }
    }

    private fun show(newItems: List<T>) {
        val old = items
        items = newItems
        // The diff runs on the collecting coroutine's thread, not on a background worker as in the
        // library.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(o: Int, n: Int) = diffCallback.areItemsTheSame(old[o], newItems[n])
            override fun areContentsTheSame(o: Int, n: Int) = diffCallback.areContentsTheSame(old[o], newItems[n])
        }).dispatchUpdatesTo(this)
    }

    /**
     * The item at [position]; binding one of the last items asks for the next page, after the
     * list's layout pass (posted to the main thread, as Paging dispatches its updates).
     */
    protected fun getItem(position: Int): T? {
        val loader = data?.loader
        if (loader != null && position >= items.size - 1 - loader.prefetchDistance) scope?.launch(Dispatchers.Main) { loader.append() }
        return items.getOrNull(position)
    }

    fun peek(index: Int): T? = items.getOrNull(index)

    fun snapshot(): List<T> = items

    override fun getItemCount() = items.size

    fun retry() {
        val loader = data?.loader ?: return
        scope?.launch { loader.retry() }
    }

    fun refresh() {
        data?.loader?.refresh()
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners += listener
        states.value?.let(listener)
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners -= listener
    }

    fun withLoadStateFooter(footer: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener { footer.loadState = it.append }
        return ConcatAdapter(this, footer)
    }
}
