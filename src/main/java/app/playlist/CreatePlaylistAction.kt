package app.playlist

import app.song.model.Album

/** The repository under the name the dialogs import it by. */
typealias PlaylistRepository = app.playlist.repository.PlaylistRepository

/** Saves a new playlist. */
suspend fun CreatePlaylistAction(repository: PlaylistRepository, playlist: Album) = repository.insertPlaylist(playlist)
