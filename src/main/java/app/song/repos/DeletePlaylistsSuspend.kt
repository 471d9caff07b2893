/*
 * Deletes all given playlists in one call to the playlist DAO.
 */
package app.song.repos

import app.song.model.Playlist

suspend fun deletePlaylistsSuspend(repository: SongRepository, albums: List<Playlist>) {
    repository.playlistDao.deletePlaylists(albums)
}
