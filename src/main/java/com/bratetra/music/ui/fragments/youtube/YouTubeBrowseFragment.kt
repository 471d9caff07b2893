package com.bratetra.music.ui.fragments.youtube

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import app.music.songflows.BrowseViewModel
import app.music.songflows.BrowseViewModelFactory
import app.ui2.ToolbarRecyclerFragment
import app.youtube.model.YouTubeItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import youtube.YouTubeBrowseFragmentArgs
import yt.music.player.app.mp3.lyrics.app.R

/** A catalogue page (album, artist, playlist) with its title, its items paged. */
class YouTubeBrowseFragment : ToolbarRecyclerFragment<YouTubeItemAdapter>() {
    /**
     * Lazy, so the arguments are read only once the fragment has them. The provider keeps one
     * BrowseViewModel per fragment across configuration changes.
     */
    val viewModel by lazy {
        val endpoint = YouTubeBrowseFragmentArgs.fromBundle(requireArguments()).endpoint
        ViewModelProvider(this, BrowseViewModelFactory(requireActivity(), endpoint)).get(BrowseViewModel::class.java)
    }

    private val itemAdapter by lazy { YouTubeItemAdapter(this) }

    override fun getAdapter() = itemAdapter

    /** The list gets the load-state footer, pull-to-refresh and the empty state. */
    override fun attachAdapter(recyclerView: RecyclerView) = itemAdapter.attach(recyclerView, swipeRefreshLayout, loadStateBinding)

    /**
     * The cast below is unchecked. Because of erasure, a wrong element type passes here and fails
     * only when an item is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page's title is known once its first load is done.
        adapter.addLoadStateListener { if (it.refresh is LoadState.NotLoading) binding.toolbar.title = viewModel.title }
        // Collected in the view's lifecycle, so collection stops when the view is destroyed, even
        // while the fragment lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the previous paging stream as soon as a new one arrives.
            viewModel.uiState.collectLatest { adapter.submitData(it as PagingData<YouTubeItem>) }
        }
    }
}
