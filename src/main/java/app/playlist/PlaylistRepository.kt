package app.playlist

/** The repository as the lyrics dialogs name it. */
typealias PlaylistRepository = app.playlist.repository.PlaylistRepository
