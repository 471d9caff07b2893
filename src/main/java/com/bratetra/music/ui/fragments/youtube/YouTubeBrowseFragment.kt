package com.bratetra.music.ui.fragments.youtube

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.binding.RecyclerViewLayoutBinding
import app.music.songflows.BrowseViewModel
import app.music.songflows.BrowseViewModelFactory
import base.BaseFragment
import app.youtube.model.YouTubeItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import youtube.YouTubeBrowseFragmentArgs
import yt.music.player.app.mp3.lyrics.app.R

/** A catalogue page (album, artist, playlist) with its title, its items paged. */
class YouTubeBrowseFragment : BaseFragment<RecyclerViewLayoutBinding>() {
    val viewModel by lazy {
        val endpoint = YouTubeBrowseFragmentArgs.fromBundle(requireArguments()).endpoint
        ViewModelProvider(this, BrowseViewModelFactory(requireActivity(), endpoint)).get(BrowseViewModel::class.java)
    }

    val adapter by lazy { YouTubeItemAdapter(this) }

    override fun getToolbar() = binding.toolbar

    override fun createBinding(): RecyclerViewLayoutBinding = RecyclerViewLayoutBinding.inflate(layoutInflater)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.attach(binding.recyclerView, binding.swipeRefresh, binding.loadState)
        // The page's title is known once its first load is done.
        adapter.addLoadStateListener { if (it.refresh is LoadState.NotLoading) binding.toolbar.title = viewModel.title }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest { adapter.submitData(it as PagingData<YouTubeItem>) }
        }
    }
}
