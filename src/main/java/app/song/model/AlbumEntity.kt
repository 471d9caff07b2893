package app.song.model

import java.time.LocalDateTime

/** A row of the `album` table. */
data class AlbumEntity(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val year: Int? = null,
    @JvmField val thumbnailUrl: String? = null,
    @JvmField val songCount: Int,
    @JvmField val duration: Int,
    @JvmField val createDate: LocalDateTime = LocalDateTime.now(),
    @JvmField val lastUpdateTime: LocalDateTime = LocalDateTime.now()
)
