/*
 * Runs a player screen. Playback state, position, duration, liked state and lyrics come from the
 * activity-scoped PlaybackViewModel as flows, collected in the view's lifecycle scope. User input
 * goes back out through the media controller's transport controls or through view-model calls. The
 * shared isSeeking flag is set while the slider is dragged, so incoming positions don't move the
 * thumb under the user's finger, and the seek is sent only on release. Lyrics are handed to the
 * lyrics view as queued load and scroll tasks, and a banner ad is made for each view and paused,
 * resumed and destroyed with the fragment.
 */
package app.ui.handlers

import android.annotation.SuppressLint
import android.app.SearchManager
import android.content.Intent
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.binding.TextInputBinding
import app.dialog.edit.ChooseLyricsDialog
import app.dialog.edit.SongDetailsDialog
import app.model.SongItem
import app.model.TextFieldBindingBase
import com.bratetra.innertube.models.NavigationEndpoint
import com.bratetra.innertube.models.Run
import com.bratetra.innertube.models.WatchEndpoint
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.slider.Slider
import com.bratetra.music.ui.activities.MainActivity
import com.bratetra.music.ui.widgets.LyricsView
import app.binding.PlayerControlsBinding
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import prinoto.LyricsLoadRunnable
import prinoto.LyricsScrollRunnable
import media.MediaControllerProvider
import app.prefs.ObservablePref
import format.TimeFormatter
import app.music.songflows.PlaybackViewModel
import yt.music.player.app.mp3.lyrics.app.R

class BottomControlsFragment : Fragment() {

    /**
     * activityViewModels shares one instance with the host activity and its other fragments, so
     * the state outlives this fragment's view.
     */
    private val viewModel: PlaybackViewModel by activityViewModels()

    /**
     * True from touch start to touch stop on the seek slider; while it is set the position
     * collector skips slider, time and lyrics updates. It is public, so code outside this class
     * can also read or change it.
     */
    var isSeeking = false

    /**
     * Assigned in onCreateView; reading it earlier throws, so onViewCreated depends on that order.
     */
    private lateinit var binding: PlayerControlsBinding

    /**
     * Stays null when no activity or banner container exists as the view is made; the lifecycle
     * callbacks use safe calls for that case.
     */
    private var bannerAdView: AdView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PlayerControlsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        bannerAdView?.destroy()
    }

    /**
     * The banner is paused and resumed together with the fragment.
     */
    override fun onPause() {
        super.onPause()
        bannerAdView?.pause()
    }

    override fun onResume() {
        super.onResume()
        bannerAdView?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lifecycle owner lets observable binding expressions update while the view is active;
        // playerState exposes the view model to the layout.
        binding.lifecycleOwner = this
        binding.playerState = viewModel


        // The banner of an earlier view of this fragment is destroyed before its successor is made.
        bannerAdView?.destroy()
        val context = activity
        // The container is nullable, so a layout without it simply gets no banner.
        val container = binding.bannerContainer
        bannerAdView =
            if (context != null && container != null) AdView(context).also { adView ->
                adView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                // Clearing the container first leaves the new banner as its only child.
                container.removeAllViews()
                container.addView(adView)

                adView.setAdSize(AdSize.BANNER)
                adView.loadAd(AdRequest.Builder().build())
            } else null

        binding.root.applyInsetter {
            type(navigationBars = true) { padding() }
        }

        binding.cardViewContainer.applyInsetter {
            type(statusBars = true) { padding() }
        }

        // Only the bottom inset is applied, so the last lyric lines can clear the navigation bar;
        // the insets are returned so other views still receive them.
        binding.lyricsView.setOnApplyWindowInsetsListener { lyricsView, insets ->
            lyricsView.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            insets
        }

        binding.seekLayout?.applyInsetter {
            type(navigationBars = true, statusBars = true) { padding() }
        }

        // Marking these text views as selected lets them marquee-scroll if their layout sets that
        // up.
        binding.durationView.isSelected = true
        binding.elapsedView.isSelected = true

        binding.elapsedView.setOnClickListener(this::onDurationViewClick)
        binding.artwork.setOnClickListener(this::onArtworkClick)

        binding.seekSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            @SuppressLint("RestrictedApi")
            override fun onStartTrackingTouch(slider: Slider) {
                isSeeking = true
            }

            @SuppressLint("RestrictedApi")
            override fun onStopTrackingTouch(slider: Slider) {
                // The seek is sent only on release, in milliseconds, because the slider range is
                // set from durationMs. With no controller the seek is dropped, but isSeeking is
                // still reset.
                MediaControllerProvider.mediaController?.transportControls
                    ?.seekTo(slider.value.toLong())
                isSeeking = false
            }
        })

        binding.seekSlider.addOnChangeListener { _, value, fromUser ->
            // Show the dragged position while the user moves the slider
            if (fromUser) {
                binding.timeView.text = TimeFormatter.formatTime(value.toLong())
            }
        }

        // Returns true for user seeks, after seeking playback and scrolling the lyrics to the same
        // millis; returns false for seeks made by code.
        binding.lyricsView.setOnSeekListener { millis, isByUser ->
            if (isByUser) {
                val medaControllerCompat = MediaControllerProvider.mediaController
                medaControllerCompat?.transportControls?.seekTo(millis)
                binding.lyricsView.queueTask(
                    LyricsScrollRunnable(
                        binding.lyricsView, millis, true
                    )
                )
                true
            } else false
        }


        // String-valued preference that defaults to "1"; it is observed with the view's lifecycle,
        // so updates stop when the view is destroyed.
        val textPosition = ObservablePref<String>(
            R.string.pref_lyrics_text_position, requireContext(), "1"
        )
        // Example: a stored "3" matches the entry "3", its index leads back to that same entry,
        // and RIGHT is applied. A value that is not in the array leaves the alignment unchanged,
        // and any matched value other than "2" or "3" gives LEFT.
        textPosition.observe(viewLifecycleOwner) { newTextPosition ->
            for (loopTextPosition in resources.getStringArray(R.array.lyrics_text_position_values)) {
                // Match the new alignment value with one in the array
                if (newTextPosition == loopTextPosition) {
                    val index = resources.getStringArray(R.array.lyrics_text_position_values)
                        .indexOf(loopTextPosition)
                    val newAlignment = resources.getStringArray(R.array.lyrics_text_position_values)
                        .getOrNull(index) ?: "1"

                    // Apply the new alignment to the lyrics view
                    when (newAlignment) {
                        "2" -> binding.lyricsView.setLyricsTextPosition(LyricsView.LyricsTextPosition.CENTER)
                        "3" -> binding.lyricsView.setLyricsTextPosition(LyricsView.LyricsTextPosition.RIGHT)
                        else -> binding.lyricsView.setLyricsTextPosition(LyricsView.LyricsTextPosition.LEFT)
                    }
                    break
                }
            }
        }

        // Looked up by id instead of through the binding; if the layout has no such button,
        // nothing is attached.
        binding.root.findViewById<View>(R.id.btn_more)?.setOnClickListener { button ->
            PopupMenu(requireContext(), button).apply {
                inflate(R.menu.lyrics)
                setOnMenuItemClickListener(::onLyricsMenuItem)
            }.show()
        }

        // A tap on the background image acts like the back button.
        binding.backgroundImage.setOnClickListener {
            requireActivity().onBackPressed()
        }


        viewLifecycleOwner.lifecycleScope.launch {
            // The first component of the UI state is the playback state. Any state except none or
            // stopped brings a hidden bottom sheet back as collapsed; the cast assumes the host is
            // MainActivity. The lyrics view treats buffering as playing.
            viewModel.uiState.collect { (state) ->
                if (state != PlaybackStateCompat.STATE_NONE && state != PlaybackStateCompat.STATE_STOPPED) {
                    if ((requireActivity() as MainActivity).bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                        (requireActivity() as MainActivity).bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
                binding.lyricsView.setPlaying((state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {

            // Material's Slider rejects values outside its range, hence the coercion. Example:
            // position 95000 against a range of 0..90000 sets the slider to 90000, while timeView
            // still shows 95000 formatted. A disabled slider (duration ≤ 0) blocks all three
            // updates.
            viewModel.positionMs.collect { position ->
                if (!isSeeking && binding.seekSlider.isEnabled) {
                    binding.seekSlider.value =
                        position.toFloat().coerceIn(binding.seekSlider.valueFrom, binding.seekSlider.valueTo)

                    binding.timeView.text = TimeFormatter.formatTime(position)
                    binding.lyricsView.queueTask(
                        LyricsScrollRunnable(binding.lyricsView, position, true)
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {

            // A zero or negative duration disables seeking and blanks the total time; otherwise
            // the slider's upper bound follows the duration in ms.
            viewModel.durationMs.collect { duration ->
                if (duration <= 0) {
                    binding.seekSlider.isEnabled = false
                    binding.totalTimeView.text = ""
                } else {
                    binding.seekSlider.isEnabled = true
                    binding.seekSlider.valueTo = duration.toFloat()
                    binding.totalTimeView.text = TimeFormatter.formatTime(duration)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {

            // collectLatest cancels the handling of an older value when a newer one arrives.
            // Missing details or a null liked value count as not liked.
            viewModel.detailsFlow.collectLatest { mediaItemDetails ->
                val liked = mediaItemDetails?.song?.liked == true
                binding.artwork.setImageResource(
                    if (liked) R.drawable.ic_favorite else R.drawable.ic_favorite_border
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.lyricsFlow.collectLatest { lyricRequest ->

                if (lyricRequest == null) {
                    binding.lyricsView.clearLyrics()
                } else {
                    // A null request clears the view; the "LYRICS_NOT_FOUND" marker is replaced by
                    // the localized not-found text before loading.
                    val lyrics =
                        lyricRequest.lyrics.takeIf { it != "LYRICS_NOT_FOUND" }
                            ?: getString(R.string.lyrics_not_found)

                    binding.lyricsView.queueTask(
                        LyricsLoadRunnable(binding.lyricsView, lyrics)
                    )
                }
            }
        }

    }

    /** The player's menu: the song's details; its lyrics: choose among candidates, edit by hand, refetch, search the web. */
    fun onLyricsMenuItem(item: MenuItem): Boolean {
        // Details needs no lyrics request; every other action returns false when the service or
        // its current lyrics request is unavailable.
        if (item.itemId == R.id.action_details) return true.also { SongDetailsDialog().show(parentFragmentManager, null) }
        val request = MediaControllerProvider.serviceBinder?.service()?.lyricsRequest?.value ?: return false
        // joinToString's default separator gives, for example, "A, B" for two artists.
        val artists = request.artists.joinToString { it.name }
        when (item.itemId) {
            // Builds a SongItem from the request (id, title, joined artists, one Run per artist,
            // duration, and a watch endpoint for the same id) and passes it under
            // "media_metadata".
            R.id.action_choose -> ChooseLyricsDialog().apply {
                arguments = bundleOf("media_metadata" to SongItem(request.id, request.title, artists, null, request.artists.map { Run(it.name) }, null, null, request.duration,
                    emptyList(), TextFieldBindingBase(), NavigationEndpoint(watchEndpoint = WatchEndpoint(request.id))))
            }.show(parentFragmentManager, null)
            R.id.action_edit -> {
                val edit = DataBindingUtil.inflate<TextInputBinding>(layoutInflater, R.layout.dialog_edit_lyrics, null, false)
                // The not-found marker is not prefilled, so the box starts empty when no lyrics
                // were found.
                edit.inputLayout.editText?.setText(viewModel.lyricsFlow.value?.lyrics?.takeIf { it != "LYRICS_NOT_FOUND" })
                MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.dialog_title_edit_lyrics).setView(edit.root)
                    .setPositiveButton(R.string.dialog_button_save) { _, _ ->
                        lifecycleScope.launch { BottomControlsSaveCoroutine(this@BottomControlsFragment, request.id, edit).invokeSuspend() }
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
            R.id.action_refetch -> lifecycleScope.launch { BottomControlsPlaybackCoroutine(this@BottomControlsFragment).invokeSuspend() }
            // Nothing happens where no activity handles a web search.
            R.id.action_search -> runCatching {
                // Example: artists "A, B" and title "Song" give the query "A, B Song lyrics".
                startActivity(Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, "$artists ${request.title} lyrics"))
            }
        }
        // Once a request exists, every item id lands here and the click counts as handled, even
        // ids no branch matched.
        return true
    }

    private fun onDurationViewClick(view: View) {
        // Clicks are ignored while the view model is loading.
        if (viewModel.isLoading) return
        viewModel.changeCursor()
    }

    /**
     * The like is toggled before the animation runs: the view shrinks to 70% over 150 ms, then
     * returns to full size over 200 ms.
     */
    private fun onArtworkClick(view: View) {
        viewModel.toggleLiked()
        view.animate()
            .setDuration(150)
            .scaleX(.7f)
            .scaleY(.7f)
            .withEndAction {
                view.animate()
                    .setDuration(200)
                    .scaleX(1f)
                    .scaleY(1f)
                    .start()
            }
            .start()
    }

}
