package app.song.model

import java.time.LocalDateTime

/** A row of the `artist` table. */
data class SongArtist(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val thumbnailUrl: String? = null,
    @JvmField val bannerUrl: String? = null,
    @JvmField val description: String? = null,
    @JvmField val createDate: LocalDateTime = LocalDateTime.now(),
    @JvmField val lastUpdateTime: LocalDateTime = LocalDateTime.now()
)
