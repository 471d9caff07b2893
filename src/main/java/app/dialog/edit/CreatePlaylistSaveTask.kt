/*
 * Creates the playlist on the IO dispatcher, using a repository built from the dialog's context.
 * It then hands the same playlist to the dialog's confirm callback.
 */
package app.dialog.edit

import app.playlist.CreatePlaylistAction
import app.playlist.PlaylistRepository
import app.song.model.Album
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreatePlaylistSaveTask(
    private val dialog: CreatePlaylistDialog,
    private val playlist: Album
) {
    suspend fun save() {
        PlaylistRepository(dialog.requireContext()).apply {
            withContext(Dispatchers.IO) { CreatePlaylistAction(this@apply, playlist) }
            // This runs back on the caller's context, only after the IO work has finished.
            dialog.onConfirm?.invoke(playlist)
        }
    }
}
