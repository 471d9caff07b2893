/*
 * A paging adapter with two row kinds, chosen per position by peeking at the item's type. Song
 * items get an inflated binding row with a menu button, and everything else gets the platform's
 * two-line layout. Every row's tap goes to one shared Navigator. attach connects the adapter to
 * the list, a retry footer, swipe refresh and an empty-state view, all driven by a single
 * load-state listener.
 */
package com.bratetra.music.ui.fragments.youtube

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ProgressButtonsBaseBinding
import app.binding.ThumbnailListItemBinding
import app.dialog.edit.ChoosePlaylistDialog
import app.model.TextFieldBindingBase
import app.ui.list.LoadStateAdapter
import app.youtube.model.SongItem
import app.youtube.model.YouTubeItem
import com.bratetra.innertube.models.NavigationEndpoint
import com.bratetra.innertube.models.WatchEndpoint
import com.bratetra.music.ui.activities.MainActivity
import extensions.ViewExtensions
import ui.Navigator
import ui.PlaylistHandler
import viewholder.LoadStateViewHolder
import yt.music.player.app.mp3.lyrics.app.R

/**
 * Rows of online items (title and subtitle); tapping one opens or plays it through the [Navigator].
 * A song row has a menu button that adds the song to a playlist.
 */
class YouTubeItemAdapter(private val fragment: Fragment) : PagingDataAdapter<YouTubeItem, YouTubeItemAdapter.Holder>(Diff) {
    /**
     * Built once per adapter, so row taps and playlist handlers all share it.
     */
    private val navigator = Navigator(fragment)

    /**
     * Open so that SongHolder can extend it. Both views are nullable because findViewById returns
     * null when a layout lacks those ids.
     */
    open class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView? = view.findViewById(android.R.id.text1)
        val subtitle: TextView? = view.findViewById(android.R.id.text2)
    }

    /** A song row: the online list row with its menu button. */
    class SongHolder(val binding: ThumbnailListItemBinding) : Holder(binding.root)

    /**
     * Rows are matched by id. Full equality then decides whether a matched row needs rebinding.
     */
    object Diff : DiffUtil.ItemCallback<YouTubeItem>() {
        override fun areItemsTheSame(oldItem: YouTubeItem, newItem: YouTubeItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: YouTubeItem, newItem: YouTubeItem) = oldItem == newItem
    }

    /**
     * peek reads the item without triggering a page load, and a null placeholder falls to OTHER.
     */
    override fun getItemViewType(position: Int) = if (peek(position) is SongItem) SONG else OTHER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = if (viewType == SONG) {
        SongHolder(ViewExtensions.inflateBinding(parent, R.layout.item_youtube_list))
    } else {
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A placeholder that is not loaded yet is null, and its row is left unbound. Unlike peek,
        // getItem also tells the pager which position is being viewed.
        val item = getItem(position) ?: return
        // The song path needs both a song holder and a song item. Any other pairing fills the two
        // text views through null-safe calls.
        if (holder is SongHolder && item is SongItem) {
            // The online item is converted into the app's song model. A missing subtitle becomes
            // an empty string, and a missing endpoint is replaced by a watch endpoint for the
            // video id.
            val song = app.model.SongItem(item.videoId, item.title, item.subtitle.orEmpty(), null, emptyList(), null, null, item.duration, item.thumbnails,
                TextFieldBindingBase(), item.endpoint ?: NavigationEndpoint(watchEndpoint = WatchEndpoint(item.videoId)))
            holder.binding.setItem(song)
            // Applies the binding at once, so a recycled row does not show the previous item for a
            // frame.
            holder.binding.executePendingBindings()
            holder.binding.actionButton.setOnClickListener { showSongMenu(it, song) }
        } else {
            holder.title?.text = item.title
            holder.subtitle?.text = item.subtitle
        }
        // Taps use the item's own endpoint, which may be null, as the elvis above shows. The
        // fallback watch endpoint goes only into the song model.
        holder.itemView.setOnClickListener { navigator.handleNavigation(item.endpoint, null) }
    }

    /** The song row's menu: add to playlist opens the playlist picker. */
    private fun showSongMenu(anchor: View, song: app.model.SongItem) = PopupMenu(anchor.context, anchor).apply {
        inflate(R.menu.menu_youtube_song)
        setOnMenuItemClickListener {
            // The cast requires the hosting activity to be MainActivity and throws otherwise.
            val layout = (fragment.requireActivity() as MainActivity).binding.mainContent
            val handler = PlaylistHandler(navigator, song, layout)
            // Shown on the fragment's child fragment manager. The chosen playlist goes to the
            // handler.
            ChoosePlaylistDialog { playlist -> handler.apply(playlist) }.show(fragment.childFragmentManager, null)
            true
        }
        show()
    }

    /**
     * Shows the pages in [list] with the load-state footer, refreshes on a swipe, and uses
     * [emptyState] for the first page: its progress, its error with retry, or "no results".
     */
    fun attach(list: RecyclerView, swipeRefresh: SwipeRefreshLayout, emptyState: ProgressButtonsBaseBinding) {
        // Retry in both the footer and the empty state goes to this adapter's retry.
        val footer = LoadStateAdapter { retry() }
        // The list shows a wrapper that joins this adapter with the footer, not this adapter
        // alone.
        list.adapter = withLoadStateFooter(footer)
        swipeRefresh.setOnRefreshListener { refresh() }
        // The empty-state view reuses the footer's holder type, so the first page's progress and
        // error use the same binding logic.
        val holder = LoadStateViewHolder(emptyState) { retry() }
        addLoadStateListener { states ->
            if (states.refresh !is LoadState.Loading) swipeRefresh.isRefreshing = false
            // The empty state is bound with the refresh state, not with the append state the
            // footer follows itself.
            footer.onBindViewHolder(holder, states.refresh)
            // For example, a query with no matches finishes as NotLoading with itemCount 0, so the
            // no-results text is shown.
            if (states.refresh is LoadState.NotLoading && itemCount == 0) {
                emptyState.errorMsg.setText(R.string.no_results)
                emptyState.errorMsg.visibility = View.VISIBLE
            }
        }
    }

    private companion object {
        /**
         * View type ids; they only need to differ.
         */
        const val OTHER = 0
        const val SONG = 1
    }
}
