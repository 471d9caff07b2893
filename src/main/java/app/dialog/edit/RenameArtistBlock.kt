package app.dialog.edit

import app.playlist.repository.PlaylistRepository
import app.util.LaunchBlock
import kotlin.coroutines.Continuation

/** Saves the artist of an EditArtistDialog under its new name. */
class RenameArtistBlock(dialog: EditArtistDialog, private val name: String, completion: Continuation<*>?) : LaunchBlock() {
    // Read now: the dialog is dismissed before the block runs.
    private val repository = PlaylistRepository(dialog.requireContext())
    /**
     * Every field except the name is kept as read here.
     */
    private val artist = dialog.artist

    override suspend fun run() {
        // Only the name changes; other fields come from the copy taken when the block was built.
        repository.updateArtist(artist.copy(name = name))
    }
}
