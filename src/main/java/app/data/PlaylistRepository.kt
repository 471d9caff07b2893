package app.data

/** The repository as the lyrics helper names it. */
typealias PlaylistRepository = app.playlist.repository.PlaylistRepository
