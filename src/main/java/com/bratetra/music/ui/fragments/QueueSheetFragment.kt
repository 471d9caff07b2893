/*
 * A bottom sheet listing the play queue. Its rows are read straight from the ExoPlayer behind the
 * media controller's service binder; the view model's songs and media-id flows only trigger a
 * rebuild, and their values are ignored. Tapping a row skips through the transport controls,
 * dragging moves the item in the adapter and then in the player, and tapping the cover art adds
 * the playing song to the library. With no player connection the list is empty and moves do
 * nothing.
 */
package com.bratetra.music.ui.fragments

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExpandedPlayerBinding
import app.music.songflows.PlaybackViewModel
import app.playlist.repository.PlaylistRepository
import app.song.LyricsRequest
import app.ui.handlers.QueueSheetSubmitCoroutine
import app.ui.list.QueueItemAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import media.MediaControllerProvider
import media.MediaDescriptionMapper
import yt.music.player.app.mp3.lyrics.app.R

/** The play queue: the session's entries with the playing one marked; tap to skip, drag to reorder. */
class QueueSheetFragment : BottomSheetDialogFragment() {
    /**
     * Shared with the activity and its other screens.
     */
    private val viewModel: PlaybackViewModel by activityViewModels()
    /**
     * Lazy because requireContext needs the fragment attached; first read when the cover art is
     * tapped.
     */
    val repositoryState by lazy { MutableStateFlow(PlaylistRepository(requireContext())) }
    lateinit var binding: ExpandedPlayerBinding
    lateinit var adapter: QueueItemAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.queue_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lets LiveData bound in the layout update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Up and down drags only; no swipe directions are given.
        val dragHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // Called for each row the drag passes, so a drag from 2 to 4 arrives as moves 2 to
                // 3, then 3 to 4.
                moveItem(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        })
        adapter = QueueItemAdapter(dragHelper)
        // The queue id equals the entry's index, as built in queue().
        adapter.onItemClick = { MediaControllerProvider.transportControls()?.skipToQueueItem(it.queueId) }
        binding.queueList.layoutManager = LinearLayoutManager(requireContext())
        binding.queueList.adapter = adapter
        dragHelper.attachToRecyclerView(binding.queueList)
        binding.contentLayout.setOnClickListener { dismiss() }
        binding.coverArt.setOnClickListener { addToLibrary() }
        viewLifecycleOwner.lifecycleScope.launch {
            // combine waits until both flows have emitted; queue() then reads the player at that
            // moment.
            viewModel.songsFlow.combine(viewModel.mediaIdFlow) { _, _ -> queue() }.collect { (queue, current) ->
                adapter.submitData(queue)
                adapter.currentQueueId = current
            }
        }
    }

    /** The session's queue as its navigator publishes it (queue id = index), and the playing entry's id. */
    private fun queue(): Pair<List<MediaSessionCompat.QueueItem>, Long> {
        // With no binder, connection or player, the list is empty and -1 marks no row.
        val player = MediaControllerProvider.serviceBinder?.connection?.exoPlayer ?: return emptyList<MediaSessionCompat.QueueItem>() to -1L
        val mapper = MediaDescriptionMapper()
        // Each entry's queue id is its index: three items with index 1 playing give ids 0, 1, 2
        // and current 1.
        return List(player.mediaItemCount) { MediaSessionCompat.QueueItem(mapper.invoke(player, it), it.toLong()) } to player.currentMediaItemIndex.toLong()
    }

    /** Moves the entry at [from] to [to], in the list and in the session's queue. */
    fun moveItem(from: Int, to: Int) {
        val player = MediaControllerProvider.serviceBinder?.connection?.exoPlayer ?: return
        // A position of -1, as bindingAdapterPosition gives for a row not bound, and a move onto
        // itself are ignored.
        if (from < 0 || to < 0 || from == to) return
        // The list moves first so the row follows the finger; the player's queue is then moved to
        // match.
        adapter.moveItem(from, to)
        player.moveMediaItem(from, to)
    }

    /** Adds the playing entry's song to the library. */
    private fun addToLibrary() {
        // Nothing happens when nothing is playing or the item has no media id.
        val metadata = MediaControllerProvider.nowPlaying.value ?: return
        val id = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: return
        val artist = metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
        // A missing title becomes empty and a missing artist an empty list; the duration goes from
        // milliseconds to whole seconds, 215900 becoming 215, and a missing one reads as 0.
        val song = LyricsRequest(id, metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE) ?: "",
            listOfNotNull(artist).map { LyricsRequest.Artist(it) }, (metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) / 1000).toInt())
        // Runs on the fragment's own lifecycle; the toast shows once the submit coroutine returns.
        lifecycleScope.launch {
            // Hands the coroutine the repository's stored row for this id along with the request
            // built above.
            QueueSheetSubmitCoroutine(this@QueueSheetFragment, repositoryState.value.getSong(id), song).invokeSuspend()
            Toast.makeText(requireContext(), R.string.add_to_library, Toast.LENGTH_SHORT).show()
        }
    }
}
