package app.song.model

import java.time.LocalDateTime

/** A row of the `playlist` table. */
data class Album(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val author: String? = null,
    @JvmField val authorId: String? = null,
    @JvmField val year: Int? = null,
    @JvmField val thumbnailUrl: String? = null,
    @JvmField val createDate: LocalDateTime = LocalDateTime.now(),
    @JvmField val lastUpdateTime: LocalDateTime = LocalDateTime.now()
)

/** The playlist entity as the DAOs name it. */
typealias PlaylistEntity = Album

/** The playlist entity as the repository's callers name it. */
typealias Playlist = Album
