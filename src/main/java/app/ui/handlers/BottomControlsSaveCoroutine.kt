/*
 * Saves a playlist record pairing the given element string with the text currently typed in the
 * bound input layout.
 */
package app.ui.handlers

import app.binding.TextInputBinding
import app.playlist.PlaylistRepository
import app.song.model.PlaylistRecord
import com.bratetra.music.ui.fragments.BottomControlsFragment

class BottomControlsSaveCoroutine(
    private val fragment: BottomControlsFragment,
    private val elem: String,
    private val coords: TextInputBinding,
) {

    suspend fun invokeSuspend() {
        val ctx = fragment.requireContext()
        // A fresh repository is built on each call from the fragment's context.
        val repository = PlaylistRepository(ctx)
        val text = coords.inputLayout.editText?.text.toString()
        val record = PlaylistRecord(elem, text)
        repository.insertRequest(record)
    }
}
