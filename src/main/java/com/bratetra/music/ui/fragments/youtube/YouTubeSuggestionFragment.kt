/*
 * Runs a search screen in which the text field drives a list of suggestions, and a chosen query
 * opens the results screen. Each edit of the field goes into a state flow that fetches suggestions
 * through the fragment-scoped view model, and those suggestions come back through an observer
 * given this fragment. The adapter's callbacks and voice input write into the same field, which
 * restarts that flow. Searching saves the query to history unless the preference pauses it, then
 * navigates with the query in a bundle.
 */
package com.bratetra.music.ui.fragments.youtube

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.getSystemService
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.transition.MaterialSharedAxis
import adapter.SearchAdapter
import base.BaseFragment
import app.binding.SearchListBinding as FragmentYoutubeSuggestionBinding
import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import ui.Navigator
import crash.CrashReporter as ErrorReporter
import app.playlist.repository.PlaylistRepository
import youtube.BottomInsetsListener
import youtube.ClearClickListener
import youtube.EditorActionListener
import youtube.ResultsObserver
import youtube.YouTubeSuggestionFragmentArgs
import util.sharedPreferences
import app.music.songflows.HomeViewModel
import app.music.songflows.fetchSuggestions
import app.music.songflows.suggestions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import app.prefs2.QueryTextWatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import yt.music.player.app.mp3.lyrics.app.R

class YouTubeSuggestionFragment : BaseFragment<FragmentYoutubeSuggestionBinding>() {

    /**
     * Carries an optional query that prefills the field when the screen opens.
     */
    private val navArgs by navArgs<YouTubeSuggestionFragmentArgs>()
    /**
     * The owner producer returns this fragment, so the view model and its suggestions live only as
     * long as this fragment.
     */
    private val searchViewModel by viewModels<HomeViewModel>(ownerProducer = { this })
    @JvmField
    val suggestionAdapter = SearchAdapter(Navigator(this), 1, false)
    @JvmField
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // The first recognised phrase fills the field.
        val text = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        // A cancelled recognition or one with no phrases leaves the field as it was.
        if (result.resultCode == Activity.RESULT_OK && text != null) {
            requireBinding().searchView.setText(text)
            // Puts the cursor at the end, for "hello" at index 5.
            requireBinding().searchView.setSelection(text.length)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter slides forward and exit backward along the Z axis, both lasting the large motion
        // duration.
        setEnterTransition(MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = resources.getInteger(R.integer.motion_duration_large).toLong()
        })
        setExitTransition(MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = resources.getInteger(R.integer.motion_duration_large).toLong()
        })
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard so it does not stay open over the next screen.
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the adapter is attached, so no row can be bound without its callbacks.
        suggestionAdapter.onInsertQuery = {
            requireBinding().searchView.setText(it)
            requireBinding().searchView.setSelection(it.length)
        }

        suggestionAdapter.onSearch = {
            search(it)
        }

        // Retrying fetches again for whatever text is in the field now.
        suggestionAdapter.onRetry = {
            searchViewModel.fetchSuggestions(requireBinding().searchView.text.toString())
        }

        requireBinding().recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = suggestionAdapter
            setOnApplyWindowInsetsListener(BottomInsetsListener())
        }
        // Without a speech recogniser the launch throws; runCatching turns the tap into a no-op.
        requireBinding().btnVoice.setOnClickListener { runCatching { resultLauncher.launch(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)) } }

        lifecycleScope.launch {
            // Every change of the text fetches its suggestions, the first for the text the screen
            // opens with; a newer text cancels the fetch for an older one.
            val query = MutableStateFlow(requireBinding().searchView.text.toString())
            // The listener writes each edit into the same flow that collectLatest reads.
            requireBinding().searchView.addTextChangedListener(QueryTextWatcher(query))
            query.collectLatest { fetchSuggestions(it, searchViewModel) }
        }
        requireBinding().searchView.setOnEditorActionListener(EditorActionListener(this))
        requireBinding().btnClear.setOnClickListener(ClearClickListener(this))
        requireActivity().also {
            requireBinding().searchView.run {
                // The keyboard is requested only if the field actually took focus.
                if (requestFocus())
                    it.getSystemService<InputMethodManager>()!!.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        // The text watcher is already attached, so this prefill reaches the flow like a typed
        // edit.
        val query = navArgs.query
        if (query != null) {
            requireBinding().searchView.setText(query)
            requireBinding().searchView.setSelection(query.length)
        }

        // Bound to the view lifecycle, so results stop arriving once the view is destroyed.
        searchViewModel.suggestions.observe(viewLifecycleOwner, ResultsObserver(this))
    }

    /**
     * Also clears focus, so the field does not hold the cursor after the keyboard closes.
     */
    fun hideKeyboard() {
        requireActivity().also {
            requireBinding().searchView.run {
                it.getSystemService<InputMethodManager>()!!
                    .hideSoftInputFromWindow(windowToken, DEFAULT_FLAG)
                clearFocus()
            }
        }
    }

    fun search(query: String) {
        try {
            // History is kept by default; only a true preference pauses it.
            val pauseHistory = sharedPreferences().getBoolean(getString(R.string.pref_pause_search_history), false)
            // Store the query in the search history unless that is paused
            if (!pauseHistory) {
                // History is written on GlobalScope, so the save is not cancelled when this
                // fragment navigates away; the context is taken before, while the fragment is
                // still attached.
                val context = requireContext().applicationContext
                GlobalScope.launch {
                    val playlistRepository = PlaylistRepository(context)
                    playlistRepository.saveSearchHistory(query)
                }
            }

            // Removes the exit transition set in onCreate for this navigation to results.
            setExitTransition(null)
            val arguments = HashMap<String, Any>()
            if (query == null) {
                throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
            }
            arguments["query"] = query
            val navController = findNavController()
            val bundle = Bundle()
            if (arguments.containsKey("query")) {
                bundle.putString("query", arguments["query"] as String)
            }
            // The results screen reads the query under the key "query".
            navController.navigate(R.id.action_searchSuggestion_to_searchResult, bundle, null)
        } catch (e: Exception) {
            // Any failure is recorded and swallowed, so the user stays on this screen.
            ErrorReporter.getInstance().record(e)
        }
    }

    /**
     * Inflated without a parent and not attached; the base fragment uses the returned binding.
     */
    override fun createBinding() = FragmentYoutubeSuggestionBinding.inflate(layoutInflater, null, false)
    override fun getToolbar(): Toolbar = requireBinding().toolbar

    companion object {
        /**
         * Zero passes no flags to hideSoftInputFromWindow.
         */
        const val DEFAULT_FLAG = 0
    }
}
