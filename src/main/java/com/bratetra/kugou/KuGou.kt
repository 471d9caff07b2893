package com.bratetra.kugou

import com.bratetra.kugou.models.DownloadLyricsResponse
import com.bratetra.kugou.models.SearchLyricsResponse
import com.bratetra.kugou.models.SearchSongResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import java.util.Base64
import kotlin.math.abs

/**
 * The client of the lyrics service (a KuGou-style JSON API): a song is searched by keyword, its
 * lyric candidates are searched by the song's hash and duration, and a candidate is downloaded as
 * Base64-encoded LRC text. The base URL is the system property [BASE_URL_PROPERTY], by default the
 * service's own.
 */
object KuGou {
    const val BASE_URL_PROPERTY = "kugou.base.url"

    /** How far (in seconds) a song's or a candidate's duration may be from the one asked for. */
    private const val DURATION_TOLERANCE = 8

    // The service labels its JSON as text, so the same format is registered for the text types.
    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        encodeDefaults = true
    }

    val httpClient = HttpClient(OkHttp) {
        // A non-2xx answer throws, so it ends as a failed Result of the public calls.
        expectSuccess = true
        install(ContentNegotiation) {
            json(json, ContentType.Application.Json)
            json(json, ContentType.Text.Plain)
            json(json, ContentType.Text.Html)
        }
        install(ContentEncoding) {
            gzip()
            deflate()
        }
        defaultRequest { url(System.getProperty(BASE_URL_PROPERTY, "https://krcs.kugou.com")) }
    }

    /** The LRC text of the candidate whose duration is nearest to [duration] (seconds). */
    suspend fun getLyrics(title: String, artist: String, duration: Int): Result<String> = runCatching {
        // Candidates come sorted by nearest duration, so the first is the closest match; having
        // none is a failure, not empty text.
        val candidate = candidates(title, artist, duration).firstOrNull()
            ?: throw NoSuchElementException("No lyrics for $artist - $title")
        downloadLyrics(candidate)
    }

    /** The LRC text of every candidate within the tolerance, nearest duration first. */
    suspend fun getAllLyrics(title: String, artist: String, duration: Int): Result<List<String>> = runCatching {
        // Downloads run one after another, and a single failed download fails the whole list.
        candidates(title, artist, duration).map { downloadLyrics(it) }
    }

    private suspend fun candidates(title: String, artist: String, duration: Int): List<SearchLyricsResponse.Candidate> {
        val keyword = keyword(title, artist)
        // Songs are filtered in seconds; a duration of zero or less keeps every song.
        val songs = httpClient.get("search/song") { parameter("keyword", keyword) }
            .body<SearchSongResponse>().data.info
            .filter { duration <= 0 || abs(it.duration - duration) <= DURATION_TOLERANCE }
        // The same candidate can come from several songs, so candidates are deduplicated by id
        // before filtering. With the 8 s tolerance, a 215 s request keeps candidates from 207000
        // to 223000 ms. When no duration is asked for, the sort puts the shortest candidates
        // first.
        return songs.flatMap { song ->
            httpClient.get("search") {
                parameter("keyword", keyword)
                parameter("hash", song.hash)
                // The lyrics search takes milliseconds, so 215 s is sent as 215000; when no
                // duration is asked for, each song's own duration is used.
                parameter("duration", (if (duration > 0) duration else song.duration) * 1000L)
            }.body<SearchLyricsResponse>().candidates
        }.distinctBy { it.id }
            .filter { duration <= 0 || abs(it.duration - duration * 1000L) <= DURATION_TOLERANCE * 1000L }
            .sortedBy { abs(it.duration - duration * 1000L) }
    }

    private suspend fun downloadLyrics(candidate: SearchLyricsResponse.Candidate): String {
        val content = httpClient.get("download") {
            parameter("id", candidate.id)
            parameter("accesskey", candidate.accesskey)
            parameter("fmt", "lrc")
            parameter("charset", "utf8")
        }.body<DownloadLyricsResponse>().content
        // The content is Base64 of UTF-8 text; invalid Base64 throws IllegalArgumentException and
        // fails the Result.
        return String(Base64.getDecoder().decode(content), Charsets.UTF_8)
    }

    /**
     * "title - artist" without what the catalogue adds to a title: bracketed parts such as
     * "(Official Video)" or "[Live]" and a "feat." credit.
     */
    fun keyword(title: String, artist: String): String {
        // For example, "Hello (Official Video) [Live] feat. X" becomes "Hello"; "feat." or "ft."
        // is only cut when whitespace comes before it.
        val cleanTitle = title.replace(Regex("\\s*[(\\[][^)\\]]*[)\\]]"), "")
            .replace(Regex("\\s+(feat\\.|ft\\.).*$", RegexOption.IGNORE_CASE), "").trim()
        // With the artist " Y ", the keyword is "Hello - Y".
        return "$cleanTitle - ${artist.trim()}"
    }
}
