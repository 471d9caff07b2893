package app.dialog.edit

import app.playlist.repository.PlaylistRepository
import app.util.LaunchBlock
import kotlin.coroutines.Continuation

/** Saves the playlist of an EditPlaylistDialog under its new name. */
class RenamePlaylistBlock(dialog: EditPlaylistDialog, private val name: String, completion: Continuation<*>?) : LaunchBlock() {
    // Read now: the dialog is dismissed before the block runs.
    private val repository = PlaylistRepository(dialog.requireContext())
    /**
     * Every field except the name is kept as read here.
     */
    private val playlist = dialog.playlist

    override suspend fun run() {
        // Only the name changes; other fields come from the copy taken when the block was built.
        repository.updatePlaylist(playlist.copy(name = name))
    }
}
