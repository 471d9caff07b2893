package app.lyrics.providers

import android.content.Context
import com.bratetra.innertube.YouTube

/** The online catalogue's own (unsynced) lyrics of a track, found by its media id. */
object YouTubeLyricsProvider : LyricsProvider {
    override val name = "YouTube Music"

    override fun isAvailable(context: Context) = true

    /**
     * A null lyrics text becomes a NoSuchElementException failure, because "no lyrics" must be a
     * failure under getLyrics' contract.
     */
    override suspend fun getLyrics(mediaId: String, title: String, artist: String, duration: Int) =
        YouTube.getLyrics(mediaId).mapCatching { it ?: throw NoSuchElementException("No lyrics for $mediaId") }

    /**
     * Here no lyrics gives an empty list, not a failure.
     */
    override suspend fun getAllLyrics(mediaId: String, title: String, artist: String, duration: Int) =
        YouTube.getLyrics(mediaId).map { listOfNotNull(it) }
}
