package app.song.model

/** A row of the `download` table: a system download id and its song. */
data class DownloadEntity(
    @JvmField val songId: String,
    @JvmField val id: Long
)

/** A row of the `search_history` table; id 0 lets the database choose it. */
data class SearchHistoryItem(
    @JvmField val query: String,
    @JvmField val id: Long = 0
)

/** A row of the `format` table: the stream format of a song. */
data class FormatEntity(
    @JvmField val id: String,
    @JvmField val itag: Int,
    @JvmField val mimeType: String,
    @JvmField val codecs: String,
    @JvmField val bitrate: Int,
    @JvmField val sampleRate: Int?,
    @JvmField val contentLength: Long,
    @JvmField val loudnessDb: Double?
) {
    // The names the song details dialog reads.
    val codec: String get() = codecs
    /**
     * Null when no loudness was stored; readers must handle it.
     */
    val gain: Double? get() = loudnessDb
    /**
     * These getters add no state: equals, copy and toString still use only the constructor fields.
     */
    val size: Long get() = contentLength
}

/** A row of the `lyrics` table: the lyrics of a media id. */
data class LyricsRequest(
    @JvmField val id: String,
    @JvmField val lyrics: String
)

/** The lyrics entity as the lyrics code names it. */
typealias Lyrics = LyricsRequest
