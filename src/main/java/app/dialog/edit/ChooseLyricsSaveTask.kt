/*
 * Saves the lyrics at the chosen adapter position as the lyrics of the dialog's media item,
 * through the playlist repository.
 */
package app.dialog.edit

import app.playlist.PlaylistRepository
import app.song.model.LyricsRequest

class ChooseLyricsSaveTask(
    private val dialog: ChooseLyricsDialog,
    private val index: Int
) {
    suspend fun save() {
        // Without a media id, nothing is saved.
        val mediaId = dialog.mediaId ?: return
        val repository = PlaylistRepository(dialog.requireContext())
        val lyricsRequest = LyricsRequest(mediaId, dialog.lyricsAdapter.items[index].lyrics)
        repository.saveLyrics(lyricsRequest)
    }
}
