package app.song.repos

import models.Playlist

suspend fun getPlaylistByIdSuspend(repository: SongRepository, playlistName: String): Playlist {
    // Lookup is by name, not id, and must yield a non-null Playlist.
    return repository.playlistDao.findByName(playlistName = playlistName)
}
