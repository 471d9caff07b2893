/*
 * Handles clicks in the playlist list. It passes the clicked item's album to the dialog's
 * selection callback, then closes the dialog.
 */
package app.dialog.edit

import android.view.View
import app.song.model.AlbumDetail as Playlist

class PlaylistItemClickHandler(
    private val fragment: ChoosePlaylistDialog
) : (Int, View) -> Unit {
    override fun invoke(position: Int, clickedView: View) {
        fragment.onPlaylistSelected?.invoke(
            (fragment.playlistAdapter.currentList[position] as Playlist).album
        )
        fragment.dismiss()
    }
}
