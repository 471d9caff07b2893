/*
 * Shows paged search results for the query from the arguments, with the query as the toolbar
 * title. The binding is put together by hand from the inflated layout. The adapter is then
 * attached to the list, swipe refresh and empty state. The view model's results are collected into
 * the adapter while the view exists, and a chip change stores the matching filter in the view
 * model.
 */
package com.bratetra.music.ui.fragments.youtube

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import app.binding.FilterScreenBinding
import app.binding.ProgressButtonsBaseBinding
import app.music.songflows.SearchViewModel
import app.music.songflows.SearchViewModelFactory
import base.BaseFragment
import app.youtube.model.YouTubeItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import search.SearchFilters
import yt.music.player.app.mp3.lyrics.app.R

/** The catalogue's results for the query, paged, narrowed by the chosen filter chip. */
class YouTubeSearchResultFragment : BaseFragment<FilterScreenBinding>() {
    /**
     * A missing query argument becomes an empty string instead of failing.
     */
    val query: String by lazy { requireArguments().getString("query").orEmpty() }

    val viewModel by lazy {
        // The query is fixed in the factory when the fragment-scoped view model is first created,
        // and later reads get that same instance.
        ViewModelProvider(this, SearchViewModelFactory(requireActivity().application, query)).get(SearchViewModel::class.java)
    }

    val adapter by lazy { YouTubeItemAdapter(this) }

    override fun getToolbar() = binding.toolbar

    override fun createBinding(): FilterScreenBinding {
        // Inflated without a parent, so the root tag's layout parameters are not resolved against
        // a container here.
        val root = layoutInflater.inflate(R.layout.fragment_youtube_search, null, false)
        // The !! makes a missing load-state binding fail here instead of later.
        val emptyState = DataBindingUtil.bind<ProgressButtonsBaseBinding>(root.findViewById(R.id.layout_load_state))!!
        // The root must be a LinearLayout or the cast throws. The views are passed by position, so
        // their order must match the constructor.
        return FilterScreenBinding(
            root as LinearLayout, root.findViewById(R.id.chip_albums), root.findViewById(R.id.chip_all), root.findViewById(R.id.chip_artists),
            root.findViewById(R.id.chip_community_playlists), root.findViewById(R.id.chip_featured_playlists), root.findViewById(R.id.chip_group),
            root.findViewById(R.id.chip_songs), root.findViewById(R.id.chip_videos), emptyState, root.findViewById(R.id.recycler_view),
            root.findViewById(R.id.swipe_refresh), root.findViewById(R.id.toolbar)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = query
        adapter.attach(binding.recyclerView, binding.swipeRefreshLayout, binding.emptyStateBinding)
        // The All chip has no entry. Checking it, or leaving no chip checked, looks up an id the
        // map does not have, and the filter becomes null.
        val filters = mapOf(
            R.id.chip_songs to SearchFilters.SONGS, R.id.chip_videos to SearchFilters.VIDEOS, R.id.chip_albums to SearchFilters.ALBUMS,
            R.id.chip_artists to SearchFilters.ARTISTS, R.id.chip_community_playlists to SearchFilters.COMMUNITY_PLAYLISTS,
            R.id.chip_featured_playlists to SearchFilters.FEATURED_PLAYLISTS
        )
        // The view model reads the filter when its next paging source is made: a change refreshes.
        binding.chipGroup.setOnCheckedChangeListener { _, id ->
            viewModel.queryState.value = filters[id]
            adapter.refresh()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest abandons a suspended submitData when newer results arrive, and
            // collection stops with the view's lifecycle.
            viewModel.results.collectLatest { adapter.submitData(it as PagingData<YouTubeItem>) }
        }
    }
}
