/*
 * Updates one playlist by wrapping it in a single-element list.
 */
package app.song.repos

import app.song.model.Playlist

suspend fun updatePlaylistSuspend(repository: SongRepository, playlist: Playlist) {
    repository.playlistDao.updatePlaylists(listOf(playlist))
}
