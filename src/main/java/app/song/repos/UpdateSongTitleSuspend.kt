/*
 * Saves a copy of the song with the new title, and the current local time as modifyDate.
 */
package app.song.repos

import java.time.LocalDateTime
import app.song.model.MediaItemViewModel
import app.song.model.copy

suspend fun updateSongTitleSuspend(repository: SongRepository, song: MediaItemViewModel, title: String) {
    repository.songDao2.updateSong(song.song.copy(title = title, modifyDate = LocalDateTime.now()))
}
