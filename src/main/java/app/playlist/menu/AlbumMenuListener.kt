/*
 * Shows a popup menu anchored on the album row's view. When its delete item is picked, it deletes
 * the album from the library in a coroutine tied to the fragment. The other album callbacks do
 * nothing.
 */
package app.playlist.menu

import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.playlist.repository.PlaylistRepository
import app.prefs2.CrashHandler
import app.song.model.AlbumItem
import kotlinx.coroutines.launch
import yt.music.player.app.mp3.lyrics.app.R

/** The actions of an album row: its menu offers to delete the album. */
class AlbumMenuListener(private val fragment: Fragment, private val anchor: View) : AlbumListener {
    override fun onAlbumMenu(album: AlbumItem) {
        PopupMenu(anchor.context, anchor).apply {
            inflate(R.menu.menu_album)
            // Every click returns true, so the menu treats it as handled, even for items other
            // than delete.
            setOnMenuItemClickListener { if (it.itemId == R.id.action_delete) onAlbumRemove(album); true }
            show()
        }
    }

    override fun onAlbumRemove(album: AlbumItem) {
        fragment.lifecycleScope.launch(CrashHandler(fragment.requireContext())) {
            // Makes a fresh repository for each delete and passes a one-album list.
            PlaylistRepository(fragment.requireContext()).deleteAlbums(listOf(album))
        }
    }

    // The album row offers no other action.
    override fun onAlbumAdd(album: AlbumItem) = Unit

    override fun onAlbumDownload(album: AlbumItem) = Unit

    override fun onAlbumLike(album: AlbumItem) = Unit

    override fun onAlbumPlay(album: AlbumItem) = Unit

    override fun onAlbumShare(album: AlbumItem) = Unit
}
