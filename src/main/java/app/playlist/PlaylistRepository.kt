package app.playlist

/** The repository under the name the lyrics and playlist dialogs import it by. */
typealias PlaylistRepository = app.playlist.repository.PlaylistRepository
