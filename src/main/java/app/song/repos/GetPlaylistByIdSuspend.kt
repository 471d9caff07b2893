package app.song.repos

import app.song.model.Playlist

suspend fun getPlaylistByIdSuspend(repository: SongRepository, playlistName: String): Playlist? {
    // Lookup is by id; null when there is no such playlist.
    return repository.playlistDao.findByName(id = playlistName)?.album
}
