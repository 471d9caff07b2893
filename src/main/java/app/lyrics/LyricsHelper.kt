/*
 * Fetches song lyrics from providers tried in list order and saves them through
 * PlaylistRepository. getAllLyrics gathers results from every available provider and caches them
 * per media id. loadLyrics saves one lyrics text, reusing the first cached result when
 * getAllLyrics has already run for that id.
 */
package app.lyrics

import android.content.Context
import android.util.LruCache
import app.data.PlaylistRepository
import app.lyrics.providers.KuGouLyricsProvider
import app.lyrics.providers.LyricsProvider
import app.lyrics.providers.YouTubeLyricsProvider
import app.song.LyricsRequest
import app.song.model.Lyrics

object LyricsHelper {
    data class LyricsResult(
        val providerName: String,
        val lyrics: String
    )

    private val providers = listOf<LyricsProvider>(
        KuGouLyricsProvider,
        YouTubeLyricsProvider
    )

    /**
     * Holds at most 10 media ids and evicts the least recently used one first.
     */
    private val cache = LruCache<String, List<LyricsResult>>(10)

    suspend fun getAllLyrics(
        context: Context,
        mediaId: String,
        title: String,
        artist: String,
        duration: Int
    ): List<LyricsResult> {
        // Cached by media id, the key loadLyrics looks up
        val cacheKey = mediaId

        /**
         * A cached empty list also returns early, so an id with no lyrics is not fetched again
         * until it is evicted.
         */
        cache.get(cacheKey)?.let { return it }

        val allResults = mutableListOf<LyricsResult>()

        providers.forEach { provider ->
            if (provider.isAvailable(context)) {
                // A failed provider call adds nothing and does not stop the loop.
                val lyricsList = provider.getAllLyrics(mediaId, title, artist, duration).getOrNull() ?: emptyList()
                allResults.addAll(lyricsList.map { LyricsResult(provider.name, it) })
            }
        }

        cache.put(cacheKey, allResults)
        return allResults
    }

    suspend fun loadLyrics(
        context: Context,
        lyricsRequest: LyricsRequest
    ) {
        val repository = PlaylistRepository(context)
        // An empty cached list yields null here, so the code falls through to querying providers.
        cache[lyricsRequest.id]?.firstOrNull()?.let { result ->
            repository.saveLyrics(Lyrics(lyricsRequest.id, result.lyrics))
            return
        }

        // The first provider that returns lyrics wins, and later providers are not called.
        val data = providers.firstNotNullOfOrNull { provider ->
            if (provider.isAvailable(context)) {
                provider.getLyrics(
                    mediaId = lyricsRequest.id,
                    title = lyricsRequest.title,
                    artist = lyricsRequest.artists.joinToString { it.name },
                    duration = lyricsRequest.duration
                )
                    .onFailure { it.printStackTrace() }
                    .getOrNull()
            } else null
        }
        // When no provider succeeds, the marker string is saved in place of lyrics.
        repository.saveLyrics(
            Lyrics(
                id = lyricsRequest.id,
                lyrics = data ?: "LYRICS_NOT_FOUND"
            )
        )
    }

}
