/*
 * A dialog fragment lists playlists through a ListAdapter fed by a coroutine that runs in the
 * fragment's lifecycle scope, and passes the chosen playlist to an optional callback. The list
 * comes from PlaylistChoices, which switches to a fresh repository flow whenever the playlist sort
 * changes. The create row hands the same callback to a CreatePlaylistDialog inside a Serializable
 * wrapper. A playlist made there then reaches the caller as if it had been picked here.
 */
package app.dialog.edit

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBaseBinding
import app.binding.PlaylistsBinding
import app.playlist.repository.PlaylistRepository
import app.song.model.Album
import app.song.model.AlbumDetail
import app.song.model.MediaItem
import app.song.sort.PlaylistSort
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import extensions.ViewExtensions
import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import yt.music.player.app.mp3.lyrics.app.R

/**
 * Lists the playlists to pick one from, with a row that creates a new one; the picked (or new)
 * playlist goes to [onPlaylistSelected].
 */
class ChoosePlaylistDialog @JvmOverloads constructor(@JvmField val onPlaylistSelected: ((Album) -> Unit)? = null) : AppCompatDialogFragment() {
    lateinit var binding: PlaylistsBinding

    /**
     * This holds a Lazy, not the value itself. PlaylistChoices needs requireContext(), so it is
     * built on the first read of .value, which must come after the fragment is attached.
     */
    val viewModel = lazy { PlaylistChoices(requireContext()) }

    val playlistAdapter = PlaylistAdapter(PlaylistItemClickHandler(this))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.dialog_choose_playlist, null, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = playlistAdapter
        binding.createPlaylistView.setOnClickListener {
            val selected = onPlaylistSelected
            // The new dialog is shown through the parent's manager, so it stays up after this one
            // is dismissed on the next line.
            CreatePlaylistDialog().apply { arguments = bundleOf("block" to Created(selected)) }.show(parentFragmentManager, null)
            dismiss()
        }
        // Started only after the binding and the adapter are in place.
        lifecycleScope.launch { ChoosePlaylistObserveTask(this@ChoosePlaylistDialog).observe() }
        return MaterialAlertDialogBuilder(requireContext(), R.style.Dialog)
            .setTitle(R.string.dialog_title_choose_playlist)
            .setView(binding.root)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    /** The playlists, in the order the playlists tab shows them. */
    class PlaylistChoices(context: Context) {
        private val repository = PlaylistRepository(context)

        @Suppress("UNCHECKED_CAST")
        val combinedFlow: Flow<List<MediaItem>> = PlaylistSort.observe().flatMapLatest { repository.playlistsFor(it).getFlow() as Flow<List<MediaItem>> }
    }

    /** The "block" a new playlist made from the picker goes to: it counts as picked. */
    class Created(private val selected: ((Album) -> Unit)?) : (Album) -> Unit, Serializable {
        /**
         * With no callback, a newly created playlist is not reported anywhere.
         */
        override fun invoke(playlist: Album) {
            selected?.invoke(playlist)
        }
    }

    /** Playlist rows; a tap goes to the click handler with the row's position. */
    class PlaylistAdapter(private val onClick: (Int, View) -> Unit) : ListAdapter<MediaItem, PlaylistAdapter.Holder>(DIFF) {
        class Holder(val binding: ItemBaseBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ViewExtensions.inflateBinding(parent, R.layout.item_custom_playlist))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            /**
             * Each row is cast to AlbumDetail, so any other MediaItem type throws
             * ClassCastException here.
             */
            val item = getItem(position) as AlbumDetail
            holder.binding.titleView.text = item.album.name
            /**
             * songCount picks the plural form and is also the format argument; for example, 1
             * selects the singular text.
             */
            holder.binding.subtitleView.text = holder.itemView.resources.getQuantityString(R.plurals.song_count, item.songCount, item.songCount)
            holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition, it) }
        }

        companion object {
            val DIFF = object : DiffUtil.ItemCallback<MediaItem>() {
                // Rows count as the same item whenever getType() matches, and equals() then
                // decides whether the row needs rebinding.
                override fun areItemsTheSame(oldItem: MediaItem, newItem: MediaItem) = oldItem.getType() == newItem.getType()

                override fun areContentsTheSame(oldItem: MediaItem, newItem: MediaItem) = oldItem == newItem
            }
        }
    }
}
