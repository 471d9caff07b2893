package com.bratetra.music.ui.fragments

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.selection.SelectionTracker
import app.dialog.edit.CreatePlaylistDialog
import androidx.recyclerview.selection.StorageStrategy
import app.playlist.menu.PlaylistMenuListener
import app.selection.ItemKeyProvider
import app.selection.RecyclerViewItemDetailsLookup
import app.song.model.MediaItemViewModel
import app.ui.list.LibraryAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import ui.ActionModeController
import yt.music.player.app.mp3.lyrics.app.R

/**
 * The actions of a library list: row menus go to a [PlaylistMenuListener]; songs are selected by
 * a long press, and the selection runs a contextual action bar whose actions apply to the
 * selected songs, in the order they were selected.
 */
fun Fragment.setUpLibraryActions(recyclerView: RecyclerView, adapter: LibraryAdapter) {
    val listener = PlaylistMenuListener(this)
    adapter.itemListener = listener
    val tracker = SelectionTracker.Builder("library-songs", recyclerView, ItemKeyProvider(adapter), RecyclerViewItemDetailsLookup(recyclerView), StorageStrategy.createStringStorage()).build()
    adapter.selectionTracker = tracker
    tracker.addObserver(ActionModeController<String>(R.menu.action_mode_songs, requireActivity(), tracker) { item: Any? ->
        val songs = tracker.selection.mapNotNull { key -> adapter.items.firstOrNull { it is MediaItemViewModel && it.getKey() == key } as MediaItemViewModel? }
        when ((item as MenuItem).itemId) {
            R.id.action_add_to_playlist -> listener.addSongsToPlaylist(songs)
        }
        true
    })
}

/** The playlists tab's toolbar action that opens the create-playlist dialog. */
fun Fragment.addCreatePlaylistAction(toolbar: Toolbar) {
    toolbar.inflateMenu(R.menu.playlists_toolbar)
    toolbar.setOnMenuItemClickListener {
        if (it.itemId == R.id.action_create_playlist) {
            CreatePlaylistDialog().show(childFragmentManager, null)
        } else {
            NavHostFragment.findNavController(this).navigate(it.itemId)
        }
        true
    }
}
