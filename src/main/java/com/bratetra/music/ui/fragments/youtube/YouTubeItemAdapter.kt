package com.bratetra.music.ui.fragments.youtube

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ProgressButtonsBaseBinding
import app.ui.list.LoadStateAdapter
import app.youtube.model.YouTubeItem
import ui.Navigator
import viewholder.LoadStateViewHolder
import yt.music.player.app.mp3.lyrics.app.R

/** Rows of online items (title and subtitle); tapping one opens or plays it through the [Navigator]. */
class YouTubeItemAdapter(private val fragment: Fragment) : PagingDataAdapter<YouTubeItem, YouTubeItemAdapter.Holder>(Diff) {
    private val navigator = Navigator(fragment)

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)!!
        val subtitle: TextView = view.findViewById(android.R.id.text2)!!
    }

    object Diff : DiffUtil.ItemCallback<YouTubeItem>() {
        override fun areItemsTheSame(oldItem: YouTubeItem, newItem: YouTubeItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: YouTubeItem, newItem: YouTubeItem) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position) ?: return
        holder.title.text = item.title
        holder.subtitle.text = item.subtitle
        holder.itemView.setOnClickListener { navigator.handleNavigation(item.endpoint, null) }
    }

    /**
     * Shows the pages in [list] with the load-state footer, refreshes on a swipe, and uses
     * [emptyState] for the first page: its progress, its error with retry, or "no results".
     */
    fun attach(list: RecyclerView, swipeRefresh: SwipeRefreshLayout, emptyState: ProgressButtonsBaseBinding) {
        val footer = LoadStateAdapter { retry() }
        list.adapter = withLoadStateFooter(footer)
        swipeRefresh.setOnRefreshListener { refresh() }
        val holder = LoadStateViewHolder(emptyState) { retry() }
        addLoadStateListener { states ->
            if (states.refresh !is LoadState.Loading) swipeRefresh.isRefreshing = false
            footer.onBindViewHolder(holder, states.refresh)
            if (states.refresh is LoadState.NotLoading && itemCount == 0) {
                emptyState.errorMsg.setText(R.string.no_results)
                emptyState.errorMsg.visibility = View.VISIBLE
            }
        }
    }
}
