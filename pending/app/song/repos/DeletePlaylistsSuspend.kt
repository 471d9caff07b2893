package app.song.repos

import models.Playlist

suspend fun deletePlaylistsSuspend(repository: SongRepository, albums: List<Playlist>) {
    // The whole list goes to the DAO in one call, not per item.
    repository.playlistDao.insertSongs(albums)
}
