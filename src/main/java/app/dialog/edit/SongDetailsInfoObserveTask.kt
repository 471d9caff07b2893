/*
 * Collects format entries from the view model and writes each field into the song details dialog's
 * text views. Wherever the entry or one of its fields is missing, the unknown string is shown
 * instead.
 */
package app.dialog.edit

import android.text.format.Formatter
import app.song.model.FormatEntity
import kotlinx.coroutines.flow.collectLatest
import yt.music.player.app.mp3.lyrics.app.R

class SongDetailsInfoObserveTask(
    private val fragment: SongDetailsDialog
) {
    suspend fun observe() {
        fragment.apply {
            viewModel.value.artistFlow.collectLatest(SongDetailsInfoUpdate(this)::update)
        }
    }

    class SongDetailsInfoUpdate(
        private val fragment: SongDetailsDialog
    ) {
        fun update(it: FormatEntity?) {
            fragment.binding.apply {
                // The lazy delegate looks up the string only when some field actually needs it.
                val unknown by lazy { fragment.getString(R.string.unknown) }
                channelsText.text = it?.itag?.toString() ?: unknown
                codecText.text = it?.codec ?: unknown
                mimeTypeText.text = it?.mimeType ?: unknown
                // The bitrate is divided by 1000 for display; for example, 128000 shows as "128
                // Kbps".
                bitrateText.text = it?.let { f -> (f.bitrate / 1000).toString() + " Kbps" } ?: unknown
                sampleRateText.text = it?.sampleRate?.let { rate -> rate.toString() + " Hz" } ?: unknown
                gainText.text = it?.gain?.let { gain -> gain.toDouble().toString() + " dB" } ?: unknown
                // Formatter.formatShortFileSize turns the byte count into a short readable size
                // for the device locale.
                sizeText.text = it?.let { f -> Formatter.formatShortFileSize(fragment.requireContext(), f.size) } ?: unknown
            }
        }
    }
}
