/*
 * Collects media metadata from the view model and shows its title, artist and media id in the song
 * details dialog.
 */
package app.dialog.edit

import android.support.v4.media.MediaMetadataCompat
import kotlinx.coroutines.flow.collectLatest

class SongDetailsLoadTask(
    private val fragment: SongDetailsDialog
) {
    suspend fun load() {
        fragment.apply {
            viewModel.value.mediaIdFlow.collectLatest(SongDetailsMetadataUpdate(this)::update)
        }
    }

    class SongDetailsMetadataUpdate(
        private val fragment: SongDetailsDialog
    ) {
        fun update(mediaMetadataCompat: MediaMetadataCompat?) {
            fragment.binding.apply {
                // Null metadata sets all three texts to null, which leaves the fields empty.
                titleText.text = mediaMetadataCompat?.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
                artistText.text = mediaMetadataCompat?.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
                mediaIdText.text = mediaMetadataCompat?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            }
        }
    }
}
