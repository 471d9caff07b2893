/*
 * Loads every lyrics candidate for the dialog's song into its adapter, then refreshes the list.
 */
package app.dialog.edit

import android.view.View
import app.lyrics.LyricsHelper

class ChooseLyricsLoadTask(
    private val dialog: ChooseLyricsDialog
) {
    suspend fun load() {
        dialog.lyricsAdapter.items = LyricsHelper.getAllLyrics(
            dialog.requireContext(),
            dialog.mediaId,
            dialog.songTitle,
            dialog.songArtists,
            dialog.duration
        )
        dialog.lyricsAdapter.refresh()
        // The bar is hidden only after the suspend lookup returns, so it stays visible for the
        // whole load.
        dialog.binding.progressBar.visibility = View.GONE
    }
}
