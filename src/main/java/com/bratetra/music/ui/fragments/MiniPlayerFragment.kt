/*
 * Shows a compact player bar that takes its data from the activity-scoped PlaybackViewModel, so it
 * shares playback state with other fragments of the same activity. onCreateView inflates the
 * binding, and onViewCreated then wires data binding, navigation-bar padding, marquee text and
 * clicks. Three coroutines tied to the view lifecycle drive one progress indicator: UI state
 * toggles indeterminate mode, while position and duration set progress and max.
 */
package com.bratetra.music.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import app.binding.MiniPlayerBindingBase
import app.music.songflows.PlaybackViewModel
import handlers.MiniPlayerClickHandler

import dev.chrisbanes.insetter.applyInsetter

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import yt.music.player.app.mp3.lyrics.app.R

class MiniPlayerFragment : Fragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: MiniPlayerBindingBase
    private val viewModel: PlaybackViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = MiniPlayerBindingBase.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.lifecycleOwner = this
        // With a lifecycle owner set, the layout's bound expressions can observe the view model.
        binding.viewModel = viewModel

        binding.root.applyInsetter {
            type(navigationBars = true) {
                padding()
            }
        }

        // Marquee scrolling in a TextView runs only while it is selected.
        binding.subtitleText.isSelected = true
        binding.titleText.isSelected = true

        // The queue listener below is attached only when the binding is a MiniPlayerBinding;
        // otherwise the safe cast yields null and nothing is set.
        binding.root.setOnClickListener(MiniPlayerClickHandler(this))
        // The queue icon opens the queue sheet.
        (binding as? app.binding.MiniPlayerBinding)?.artworkIcon?.setOnClickListener {
            QueueSheetFragment().show(parentFragmentManager, "queue")
        }

        // -----------------------------
        // STATE OBSERVER
        // -----------------------------
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest { state ->
                val isLoading = state.status == 6
                binding.progressIndicator.isIndeterminate = isLoading
            }
        }

        // -----------------------------
        // POSITION OBSERVER
        // -----------------------------
        viewLifecycleOwner.lifecycleScope.launch {
            // Progress and max share millisecond units, so position 30000 against duration 120000
            // fills a quarter.
            viewModel.positionMs.collect { position ->
                binding.progressIndicator.progress = position.toInt()
            }
        }

        // -----------------------------
        // DURATION OBSERVER
        // -----------------------------
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.durationMs.collect { duration ->
                binding.progressIndicator.max = duration.toInt()
            }
        }
    }
}
