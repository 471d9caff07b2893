package app.ui.handlers

import app.song.LyricsRequest
import app.song.model.MediaItemViewModel
import com.bratetra.music.ui.fragments.QueueSheetFragment

class QueueSheetSubmitCoroutine(
    private val fragment: QueueSheetFragment,
    private val queueEntry: MediaItemViewModel?,
    private val song: LyricsRequest,
) {

    suspend fun invokeSuspend() {
        // The repository is read once here, before the entity lookup.
        val playlistRepository = fragment.repositoryState.value
        // Use the queue entry's own entity when present, otherwise look it up for the song
        val entity = queueEntry ?: fragment.repositoryState.value.getSongEntity(song)
        // The resolved entity is wrapped in a one-item list before being added.
        playlistRepository.addSong(listOf(entity))
    }
}
