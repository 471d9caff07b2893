/*
 * Binds LibraryAdapter's rows (songs, artists, albums, playlists and list headers) to their
 * data-bound layouts and wires taps to menus and navigation. Every bind method sets the row's
 * data, runs pending bindings and then, for item rows, applies the selection state. A row's menu
 * and tap handlers run through a PlaylistMenuListener: the holder's own when it has one, otherwise
 * one built on the fragment that holds the tapped view. Navigation goes through the NavController
 * of that same fragment. The sort headers share one base whose show method writes the count and
 * sort name.
 */
package viewholder

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding
import app.binding.ItemAlbumBinding
import app.binding.ItemBaseBinding
import app.binding.ListItemArtistBinding
import app.binding.MediaItemBindingBase
import app.binding.SongCardBaseBinding
import app.binding.SortOptionsBinding
import app.binding.TitleBaseBinding
import app.playlist.menu.AlbumMenuListener
import app.playlist.menu.PlaylistMenuListener
import app.song.model.AlbumDetail
import app.song.model.AlbumHeader
import app.song.model.AlbumItem
import app.song.model.ArtistHeader
import app.song.model.ArtistListItem
import app.song.model.CustomPlaylistItem
import app.song.model.GenreHeader
import app.song.model.MediaItemViewModel
import app.song.model.PlaylistHeader
import app.song.model.SmartPlaylistItem
import app.song.model.SongHeader
import app.song.model.TextHeader
import app.ui.holder.DetailsViewHolder
import app.ui.list.LibraryAdapter
import navargs.PlaylistSongsFragmentArgs
import sort.SortInfo
import yt.music.player.app.mp3.lyrics.app.R

/** A row of LibraryAdapter; a selected row shows its selection mark. */
abstract class ItemViewHolder(root: View) : RecyclerView.ViewHolder(root) {
    /**
     * Marks the row as activated, which state-list backgrounds in the row can draw. Each item bind
     * calls this last, so a recycled row never keeps the previous item's selection.
     */
    open fun setSelected(selected: Boolean) {
        itemView.isActivated = selected
    }
}

/**
 * Besides binding, it gives the selection library the row's position and key through
 * getItemDetails.
 */
class MediaItemViewHolder(@JvmField val binding: MediaItemBindingBase, @JvmField val listener: PlaylistMenuListener?, @JvmField val selectable: Boolean) : ItemViewHolder(binding.root), DetailsViewHolder {
    /**
     * Kept so the selection key can be read after bind; it stays null until the first bind.
     */
    private var item: MediaItemViewModel? = null

    fun bind(item: MediaItemViewModel, selected: Boolean) {
        this.item = item
        // The handle shows on a playlist's songs, which can be moved.
        binding.dragHandle.visibility = if (listener?.playlistId != null) View.VISIBLE else View.GONE
        binding.setViewModel(item)
        // Applies the view model now rather than on the next frame, so the row has its data before
        // it is measured.
        binding.executePendingBindings()
        setSelected(selected)
        // The listener is looked up when the tap happens, not at bind time, because the fragment
        // is found from the tapped view.
        binding.moreButton.setOnClickListener { view -> (listener ?: PlaylistMenuListener(FragmentManager.findFragment(view))).showSongMenu(view, item) }
        // A tap plays the list's songs from this one.
        itemView.setOnClickListener { view ->
            val songs = (bindingAdapter as LibraryAdapter).items.filterIsInstance<MediaItemViewModel>()
            (listener ?: PlaylistMenuListener(FragmentManager.findFragment(view))).playSongs(songs, item)
        }
    }

    /** A song row is selected by its song's key. */
    override fun getItemDetails(): ItemDetailsLookup.ItemDetails<String> = object : ItemDetailsLookup.ItemDetails<String>() {
        // May be RecyclerView.NO_POSITION (-1) while the row is not bound to an adapter.
        override fun getPosition() = bindingAdapterPosition

        // Null until bind has run, so the selection library gets no key for an unbound row.
        override fun getSelectionKey() = item?.getKey()
    }

    /**
     * Replaces the base behaviour: song rows show an indicator view and leave the activated state
     * alone.
     */
    override fun setSelected(selected: Boolean) {
        binding.selectedIndicator.visibility = if (selected) View.VISIBLE else View.GONE
    }
}

class ArtistViewHolder(@JvmField val binding: ListItemArtistBinding, @JvmField val listener: PlaylistMenuListener?) : ItemViewHolder(binding.root) {
    fun bind(item: ArtistListItem, selected: Boolean) {
        binding.setItem(item)
        binding.titleView.text = item.artist.name
        // The count is passed twice, once to pick the plural form and once as the format argument,
        // so 1 gets the singular string and 12 the plural one with "12" in it.
        binding.subtitleView.text = itemView.resources.getQuantityString(R.plurals.song_count, item.songCount, item.songCount)
        binding.executePendingBindings()
        setSelected(selected)
        // A menu listener is built on each tap from the fragment that holds the button.
        binding.btnMoreAction.setOnClickListener { view -> PlaylistMenuListener(FragmentManager.findFragment(view)).showArtistMenu(view, item) }
        itemView.setOnClickListener { view ->
            val args = Bundle().apply { putString("artistId", item.artist.id) }
            // The artist's id goes under "artistId", the argument name the artist songs screen
            // reads.
            NavHostFragment.findNavController(FragmentManager.findFragment(view)).navigate(R.id.artistSongsFragment, args, null)
        }
    }
}

class AlbumViewHolder(@JvmField val binding: ItemAlbumBinding, @JvmField val listener: PlaylistMenuListener?) : ItemViewHolder(binding.root) {
    fun bind(item: AlbumItem, selected: Boolean) {
        binding.setAlbum(item)
        binding.executePendingBindings()
        setSelected(selected)
        // The album menu is built on the fragment that holds the tapped button and is also given
        // that button.
        binding.btnMoreAction.setOnClickListener { view -> AlbumMenuListener(FragmentManager.findFragment(view), view).onAlbumMenu(item) }
    }
}

/** A playlist row; a tap opens the playlist's songs. */
class AlbumDetailViewHolder(@JvmField val binding: SongCardBaseBinding, @JvmField val listener: PlaylistMenuListener?, @JvmField val compact: Boolean) : ItemViewHolder(binding.root) {
    fun bind(item: AlbumDetail, selected: Boolean) {
        binding.setItem(item)
        binding.executePendingBindings()
        setSelected(selected)
        binding.moreButton.setOnClickListener { view -> (listener ?: PlaylistMenuListener(FragmentManager.findFragment(view))).showPlaylistMenu(view, item) }
        itemView.setOnClickListener { view ->
            val args = PlaylistSongsFragmentArgs(hashMapOf("playlistId" to item.album.id))
            // The playlist's id goes into the generated navigation args under "playlistId" and
            // reaches the destination as a Bundle.
            NavHostFragment.findNavController(FragmentManager.findFragment(view)).navigate(R.id.playlistSongsFragment, args.toBundle(), null)
        }
    }
}

class CustomPlaylistViewHolder(@JvmField val binding: ItemBaseBinding) : ItemViewHolder(binding.root) {
    /**
     * Sets only the title and count; this method wires no tap or menu handler.
     */
    fun bindCustomPlaylist(item: CustomPlaylistItem, payload: Any?) = show(item.playlist.name, item.songCount)

    /** A tap opens the liked or the downloaded songs. */
    fun bind(item: SmartPlaylistItem, payload: Any?) {
        show(item.title, item.songCount)
        // Only the id "liked" opens the liked songs; any other id opens the downloaded songs.
        itemView.setOnClickListener { view ->
            val destination = if (item.id == "liked") R.id.likedSongsFragment else R.id.downloadedSongsFragment
            NavHostFragment.findNavController(FragmentManager.findFragment(view)).navigate(destination)
        }
        binding.moreButton.setOnClickListener { view -> PlaylistMenuListener(FragmentManager.findFragment(view)).showSmartPlaylistMenu(view, item) }
    }

    /**
     * Both bind paths write their title and plural song count through this method.
     */
    private fun show(title: String, songCount: Int) {
        binding.titleView.text = title
        binding.subtitleView.text = itemView.resources.getQuantityString(R.plurals.song_count, songCount, songCount)
    }
}

/** The header of a list: its count and the name of the chosen sort. */
abstract class SortHeaderViewHolder(@JvmField val binding: SortOptionsBinding) : ItemViewHolder(binding.root) {
    /**
     * Sort headers share this; for an enum key such as SongSortType.NAME the shown text is the
     * constant's name "NAME", since that enum does not override toString.
     */
    protected fun show(count: Int, sortInfo: SortInfo<*>) {
        binding.countText.text = itemView.resources.getQuantityString(R.plurals.song_count, count, count)
        binding.sortNameText.text = sortInfo.type.toString()
    }
}

class SongHeaderViewHolder(binding: SortOptionsBinding, @JvmField val onHeaderAction: Function0<Unit>) : SortHeaderViewHolder(binding) {
    /**
     * The four header holders differ only in which count field of their header they pass on.
     */
    fun bind(header: SongHeader, animate: Boolean) = show(header.songCount, header.sortInfo)
}

class ArtistHeaderViewHolder(binding: SortOptionsBinding) : SortHeaderViewHolder(binding) {
    fun bind(header: ArtistHeader, animate: Boolean) = show(header.count, header.sortInfo)
}

class AlbumHeaderViewHolder(binding: SortOptionsBinding) : SortHeaderViewHolder(binding) {
    fun bind(header: AlbumHeader, animate: Boolean) = show(header.count, header.sortInfo)
}

class GenreHeaderViewHolder(binding: SortOptionsBinding) : SortHeaderViewHolder(binding) {
    fun bind(header: GenreHeader, animate: Boolean) = show(header.count, header.sortInfo)
}

class PlaylistHeaderViewHolder(@JvmField val binding: ImageTextBinding, @JvmField val onHeaderAction: Function0<Unit>) : ItemViewHolder(binding.root) {
    fun bind(header: PlaylistHeader) {
        val count = itemView.resources.getQuantityString(R.plurals.song_count, header.songCount, header.songCount)
        // formatElapsedTime reads the duration as seconds: 125 gives "02:05" and 3725 gives
        // "1:02:05", so a line reads like "12 songs · 1:02:05".
        binding.title.text = "$count · ${DateUtils.formatElapsedTime(header.duration)}"
    }
}

class TextHeaderViewHolder(@JvmField val binding: TitleBaseBinding) : ItemViewHolder(binding.root) {
    fun bind(header: TextHeader) {
        binding.titleView.text = header.title
    }
}
