package app.song.repos

import app.playlist.repository.PlaylistRepository

/** The repository as its method bodies in this package name it. */
typealias SongRepository = PlaylistRepository
