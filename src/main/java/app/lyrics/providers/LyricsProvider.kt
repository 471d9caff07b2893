package app.lyrics.providers

import android.content.Context

/** A source of lyrics for a song: the lyrics helper asks each available one in turn. */
interface LyricsProvider {
    /** Shown beside each of its candidates in the choose-lyrics dialog. */
    val name: String

    /**
     * Whether to ask this provider at all; one that returns false is passed over for that context.
     */
    fun isAvailable(context: Context): Boolean

    /** The best lyrics for the song, or a failure when there are none. */
    suspend fun getLyrics(mediaId: String, title: String, artist: String, duration: Int): Result<String>

    /** Every candidate lyrics text for the song. */
    suspend fun getAllLyrics(mediaId: String, title: String, artist: String, duration: Int): Result<List<String>>
}
