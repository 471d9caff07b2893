package com.bratetra.music.ui.fragments

import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.dialog.edit.CreatePlaylistDialog
import app.playlist.menu.PlaylistMenuController
import app.playlist.menu.PlaylistMenuListener
import app.selection.ItemKeyProvider
import app.selection.RecyclerViewItemDetailsLookup
import app.song.model.MediaItemViewModel
import app.ui.list.LibraryAdapter
import ui.ActionModeController
import yt.music.player.app.mp3.lyrics.app.R

/**
 * The actions of a library list: row menus go to a [PlaylistMenuListener]; songs are selected by
 * a long press, and the selection runs a contextual action bar whose actions (PlaylistMenuController's
 * bulk actions) apply to the selected songs, in the order they were selected.
 */
fun Fragment.setUpLibraryActions(recyclerView: RecyclerView, adapter: LibraryAdapter) {
    val listener = PlaylistMenuListener(this)
    adapter.itemListener = listener
    // Keys are strings, stored with the string strategy so the selection can be saved.
    // "library-songs" names this selection in saved state.
    val tracker = SelectionTracker.Builder("library-songs", recyclerView, ItemKeyProvider(adapter), RecyclerViewItemDetailsLookup(recyclerView), StorageStrategy.createStringStorage()).build()
    adapter.selectionTracker = tracker
    // A selected key with no song row among the current items is dropped from the songs passed on.
    // Every action reports itself handled, and an unknown item id does nothing.
    tracker.addObserver(ActionModeController<String>(R.menu.action_mode_songs, requireActivity(), tracker) { item: Any? ->
        val songs = ArrayList(tracker.selection.mapNotNull { key -> adapter.items.firstOrNull { it is MediaItemViewModel && it.getKey() == key } as MediaItemViewModel? })
        val controller = PlaylistMenuController(this)
        when ((item as MenuItem).itemId) {
            R.id.action_add_to_queue -> controller.addSongsToQueue(songs)
            R.id.action_add_to_playlist -> controller.showPlaylistDialog(songs)
            R.id.action_add_to_library -> controller.addSongsToLibrary(songs)
            R.id.action_remove -> controller.removeSongs(songs)
        }
        true
    })
}

/** The playlists tab's toolbar action: it opens the create-playlist dialog. */
fun Fragment.createPlaylistSelected(item: MenuItem): Boolean {
    // Returning false leaves any other menu item to the next handler.
    if (item.itemId != R.id.action_create_playlist) return false
    CreatePlaylistDialog().show(childFragmentManager, null)
    return true
}

/**
 * Editing a playlist's songs: a song dragged by its handle moves there in the playlist, and a
 * song's menu can remove it from the playlist.
 */
fun Fragment.setUpPlaylistEditing(recyclerView: RecyclerView, adapter: LibraryAdapter, playlistId: String) {
    val listener = PlaylistMenuListener(this, playlistId)
    adapter.itemListener = listener
    // Rows drag up and down only. A swipe direction of 0 turns swiping off.
    val helper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        private var from = RecyclerView.NO_POSITION
        private var to = RecyclerView.NO_POSITION

        // A drag starts from the handle only.
        override fun isLongPressDragEnabled() = false

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // Non-song rows, such as the header, are never drop targets, so songs stay below them.
            if (adapter.getItem(target.bindingAdapterPosition) !is MediaItemViewModel) return false
            val start = viewHolder.bindingAdapterPosition
            val end = target.bindingAdapterPosition
            // For example, moving row 3 to row 1 in [0,1,2,3,4] gives [0,3,1,2,4].
            adapter.items = adapter.items.toMutableList().apply { add(end, removeAt(start)) }
            adapter.notifyItemMoved(start, end)
            // One drag calls onMove once per row passed. Only its first start and last end are
            // kept, so the playlist changes once, when the drag ends.
            if (from == RecyclerView.NO_POSITION) from = start
            to = end
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // A drag that ends where it started changes nothing.
            if (from != RecyclerView.NO_POSITION && from != to) {
                // Playlist positions count from the first song, below the header.
                val header = adapter.items.indexOfFirst { it is MediaItemViewModel }
                // For example, if the first song is row 1, rows 3→5 become playlist positions 2→4.
                listener.moveSong(from - header, to - header)
            }
            // This resets the state for the next drag.
            from = RecyclerView.NO_POSITION
        }
    })
    helper.attachToRecyclerView(recyclerView)
    adapter.dragHelper = helper
}
