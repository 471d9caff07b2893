/*
 * Loads lyrics for the playback service's current lyrics request, using the fragment's context.
 */
package app.ui.handlers

import app.lyrics.LyricsHelper
import media.MediaControllerProvider
import com.bratetra.music.ui.fragments.BottomControlsFragment

class BottomControlsPlaybackCoroutine(private val fragment: BottomControlsFragment) {

    suspend fun invokeSuspend() {
        // Both early returns end the call silently, so nothing loads without a bound service and a
        // request value.
        val binder = MediaControllerProvider.serviceBinder ?: return
        val lyricsRequest = binder.service().lyricsRequest?.value ?: return
        val context = fragment.requireContext()
        LyricsHelper.loadLyrics(context, lyricsRequest)
    }
}
