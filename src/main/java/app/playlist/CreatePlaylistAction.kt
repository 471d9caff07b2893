package app.playlist

import app.song.model.Album

/** Saves a new playlist. */
suspend fun CreatePlaylistAction(repository: PlaylistRepository, playlist: Album) = repository.insertPlaylist(playlist)
