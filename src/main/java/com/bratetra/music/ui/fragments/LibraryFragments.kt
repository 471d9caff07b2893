/*
 * LibraryListFragment is the shared list screen: one LibraryAdapter, the library toolbar menu, a
 * fast scroller and the long-press selection actions. In onViewCreated it collects the flow that
 * the subclass's items() picks from the activity-scoped SongsViewModel, and each emission replaces
 * the adapter's whole list. Most subclasses only choose that flow; PlaylistsFragment adds a create
 * action, HomeFragment builds its list by combining three repository flows, and
 * PlaylistSongsFragment adds drag reordering and the playlist's name in the toolbar. Since the
 * view model comes from the activity, every tab reads the same instance.
 */
package com.bratetra.music.ui.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.binding.RecyclerViewLayoutBinding
import app.music.songflows.SongsViewModel
import app.song.model.AlbumDetail
import app.song.model.AlbumItem
import app.song.model.ArtistListItem
import app.song.model.MediaItem
import app.song.model.MediaItemViewModel
import app.song.model.SmartPlaylistItem
import app.song.model.TextHeader
import app.ui.list.LibraryAdapter
import app.ui.slider.CrossfadeAnimator
import app.ui.slider.ThumbTrackStyler
import app.ui2.RecyclerFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import navargs.ArtistSongsFragmentArgs
import navargs.PlaylistSongsFragmentArgs
import sort.SongSortType
import sort.SortInfo
import yt.music.player.app.mp3.lyrics.app.R

/** A library list screen: its SongsViewModel flow shown through LibraryAdapter under its toolbar. */
abstract class LibraryListFragment : RecyclerFragment<LibraryAdapter>() {
    /**
     * A plain field for Java callers; one adapter per fragment instance, kept when its view is
     * recreated.
     */
    @JvmField
    val adapter = LibraryAdapter()

    /**
     * Called once per view from onViewCreated, so a subclass can read its arguments here.
     */
    abstract fun items(viewModel: SongsViewModel): Flow<List<MediaItem>>

    override fun getAdapter(): LibraryAdapter = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.library_toolbar, menu)
    }

    /**
     * An item whose id matches a destination in the graph navigates there; any other item returns
     * false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = NavigationUI.onNavDestinationSelected(item, NavHostFragment.findNavController(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as RecyclerViewLayoutBinding
        // Long lists get a fast scroller whose popup shows the first letter of the row under the thumb.
        val styler = ThumbTrackStyler(binding.recyclerView)
        styler.applyMd2Theme()
        FastScrollerBuilder(binding.recyclerView)
            .setTrackDrawable(styler.trackDrawable)
            .setThumbDrawable(styler.thumbDrawable)
            .setPopupStyle(styler.textStyle)
            .setPopupTextProvider { position -> popupText(adapter.getItem(position)) }
            .apply { setAnimationHelper(CrossfadeAnimator(binding.recyclerView)) }
            .build()
        // These lists come straight from the local flows, with no loading state or pull to
        // refresh.
        binding.loadState.root.visibility = View.GONE
        binding.swipeRefresh.isEnabled = false
        // Sets the adapter's item listener and selection tracker; a subclass that calls
        // setUpPlaylistEditing after this replaces the listener.
        setUpLibraryActions(binding.recyclerView, adapter)
        // Scoped to the activity so every library tab shares one view model.
        val viewModel = ViewModelProvider(requireActivity()).get(SongsViewModel::class.java)
        // Tied to the view's lifecycle, so collection stops with the view and starts over with the
        // next one.
        viewLifecycleOwner.lifecycleScope.launch {
            items(viewModel).collect {
                adapter.items = it
                // Every emission rebinds all rows, since the whole list is swapped.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The first character, upper-cased: a title "abba" shows "A"; a header, a smart playlist or an
     * empty name shows an empty popup.
     */
    private fun popupText(item: MediaItem): String = when (item) {
        is MediaItemViewModel -> item.song.title
        is ArtistListItem -> item.artist.name
        is AlbumItem -> item.album.title
        is AlbumDetail -> item.album.name
        else -> ""
    }.take(1).uppercase()
}

class SongsFragment : LibraryListFragment() {
    override fun items(viewModel: SongsViewModel) = viewModel.allPlaylistsFlow
}

class ArtistsFragment : LibraryListFragment() {
    override fun items(viewModel: SongsViewModel): Flow<List<MediaItem>> = viewModel.artistsFlow
}

class AlbumsFragment : LibraryListFragment() {
    override fun items(viewModel: SongsViewModel): Flow<List<MediaItem>> = viewModel.albumsFlow
}

class PlaylistsFragment : LibraryListFragment() {
    override fun items(viewModel: SongsViewModel): Flow<List<MediaItem>> = viewModel.playlistsFlow

    /**
     * The library menu is inflated first, and the playlist actions are added to the same menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.playlists_toolbar, menu)
    }

    /**
     * The create-playlist item is handled here; every other item falls through to navigation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = createPlaylistSelected(item) || super.onOptionsItemSelected(item)
}

/** The home tab: the liked and downloaded songs playlists, then the songs added last. */
class HomeFragment : LibraryListFragment() {
    /**
     * combine emits once all three flows have emitted, then again on any change. With 3 liked, 5
     * downloaded and 25 songs, the list is two playlist rows counting 3 and 5, the header, then
     * the first 10 of the 25: 13 rows.
     */
    override fun items(viewModel: SongsViewModel): Flow<List<MediaItem>> {
        val repository = viewModel.repository
        val byDate = SortInfo(SongSortType.CREATE_DATE, true)
        return combine(repository.likedSongs(byDate).flow, repository.downloadedSongs(byDate).flow, repository.songsFor(byDate)) { liked, downloaded, recent ->
            listOf<MediaItem>(
                SmartPlaylistItem("liked", getString(R.string.liked_songs), liked.size),
                SmartPlaylistItem("downloaded", getString(R.string.downloaded_songs), downloaded.size),
                TextHeader(getString(R.string.recently_added))
            ) + recent.take(RECENT)
        }
    }

    companion object {
        /**
         * How many songs the home tab shows below its header.
         */
        const val RECENT = 10
    }
}

/** One playlist's songs in their order, under a header with their count and total duration; the toolbar shows its name. */
class PlaylistSongsFragment : LibraryListFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read from the same argument that items() reads.
        val playlistId = PlaylistSongsFragmentArgs.fromBundle(requireArguments()).playlistId
        // Runs after super, so its playlist-aware listener replaces the one setUpLibraryActions
        // set.
        setUpPlaylistEditing((binding as RecyclerViewLayoutBinding).recyclerView, adapter, playlistId)
        val repository = ViewModelProvider(requireActivity()).get(SongsViewModel::class.java).repository
        // Set once when the playlist loads; if none has this id, the toolbar keeps its title.
        viewLifecycleOwner.lifecycleScope.launch { repository.getPlaylistById(playlistId)?.let { toolbar.title = it.name } }
    }

    override fun items(viewModel: SongsViewModel): Flow<List<MediaItem>> =
        viewModel.playlistSongs(PlaylistSongsFragmentArgs.fromBundle(requireArguments()).playlistId)
}

/** The liked songs in the chosen song sort (the home tab's "Liked songs"). */
class LikedSongsFragment : LibraryListFragment() {
    override fun items(viewModel: SongsViewModel): Flow<List<MediaItem>> = viewModel.likedSongsFlow
}

/** The downloaded songs in the chosen song sort (the home tab's "Downloaded songs"). */
class DownloadedSongsFragment : LibraryListFragment() {
    override fun items(viewModel: SongsViewModel): Flow<List<MediaItem>> = viewModel.downloadedSongsFlow
}

/** One artist's songs, under a header with their count and the chosen song sort. */
class ArtistSongsFragment : LibraryListFragment() {
    /**
     * The artist id comes from the navigation arguments on each call.
     */
    override fun items(viewModel: SongsViewModel): Flow<List<MediaItem>> =
        viewModel.artistSongs(ArtistSongsFragmentArgs.fromBundle(requireArguments()).artistId)
}
