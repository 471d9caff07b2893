package app.playlist.menu

/** Receives the row actions of a library list (its members belong to the row-menu work). */
open class PlaylistMenuListener
