package app.song.repos

import models.Playlist

suspend fun updatePlaylistSuspend(repository: SongRepository, playlist: Playlist) {
    // The single playlist is passed through unchanged; any DAO result is discarded.
    repository.playlistDao.insertSong(playlist)
}
