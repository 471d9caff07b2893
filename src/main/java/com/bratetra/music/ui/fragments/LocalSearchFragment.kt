/*
 * A search screen whose binding is built by hand from the layout's views. performSearch writes the
 * trimmed text to the view model's query, the chip group writes its filter, and each list of
 * results the view model emits replaces the adapter's list. The view model is scoped to this
 * fragment, so query, filter and results last as long as the fragment does. The editor action,
 * clear and speech handlers are separate classes given this fragment.
 */
package com.bratetra.music.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.binding.SearchScreenBinding
import app.music.songflows.SearchViewModel2
import app.music.songflows.SearchViewModel2.SearchFilter
import app.ui.handlers.ClearSearchClickListener
import app.ui.handlers.SearchEditorActionListener
import app.ui.handlers.SpeechResultCallback
import app.ui.list.LibraryAdapter
import app.ui2.BindingFragment
import kotlinx.coroutines.launch
import yt.music.player.app.mp3.lyrics.app.R

/** Searches the library's songs, artists, albums and playlists, all kinds or one, for the typed text. */
class LocalSearchFragment : BindingFragment<SearchScreenBinding>() {
    /**
     * A plain field so the Java handlers can reach it.
     */
    @JvmField
    val adapter = LibraryAdapter()

    /**
     * Registered in the field initializer, since a result launcher must be registered before the
     * fragment is started; its result goes to SpeechResultCallback, cast to the contract's result
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val speechLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SpeechResultCallback(this) as ActivityResultCallback<ActivityResult>)

    /**
     * Created on first use in onViewCreated and scoped to this fragment, not the activity.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(SearchViewModel2::class.java) }

    override fun createBinding(): SearchScreenBinding {
        // Inflated with no parent; the layout's root must be a LinearLayout.
        val root = layoutInflater.inflate(R.layout.fragment_local_search, null, false)
        // Views are passed in the order the binding's constructor takes them.
        return SearchScreenBinding(
            root as LinearLayout, root.findViewById(R.id.back_button), root.findViewById(R.id.clear_button),
            root.findViewById(R.id.chip_all), root.findViewById(R.id.chip_songs), root.findViewById(R.id.chip_albums),
            root.findViewById(R.id.chip_group), root.findViewById(R.id.chip_artists), root.findViewById(R.id.chip_playlists),
            root.findViewById(R.id.recycler_view), root.findViewById(R.id.search_edit_text), root.findViewById(R.id.toolbar)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.searchEditText.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.clearButton.setOnClickListener(ClearSearchClickListener(this))
        binding.backButton.setOnClickListener { NavHostFragment.findNavController(this).navigateUp() }
        val filters = mapOf(
            R.id.chip_all to SearchFilter.ALL, R.id.chip_songs to SearchFilter.SONG, R.id.chip_albums to SearchFilter.ALBUM,
            R.id.chip_artists to SearchFilter.ARTIST, R.id.chip_playlists to SearchFilter.PLAYLIST
        )
        // An unchecked group (no id) or an id not in the map falls back to ALL.
        binding.chipGroup.setOnCheckedChangeListener { _, id -> viewModel.filter.value = filters[id] ?: SearchFilter.ALL }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.results.collect {
                adapter.items = it
                // The whole list changes per emission, so every row is rebound.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /** Searches for the text in the search field. */
    fun performSearch() {
        // Trimmed, so "  abba " searches for "abba" and spaces alone give an empty query.
        viewModel.query.value = binding.searchEditText.text.toString().trim()
    }

    companion object {
        @JvmField
        val INITIAL_INDEX = 0
    }
}
