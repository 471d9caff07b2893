package app.song.model

/** A song's lyrics as the edit-lyrics save step names them (id, text). */
typealias PlaylistRecord = LyricsRequest
