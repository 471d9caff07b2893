package com.bratetra.innertube

import app.model.BrowseResult
import app.youtube.ktor.YouTubeSettings
import app.youtube.ktor.YoutubeHttpClientConfig
import app.youtube.model.SongItem
import com.bratetra.innertube.models.BrowseBody
import com.bratetra.innertube.models.BrowseEndpoint
import com.bratetra.innertube.models.Client
import com.bratetra.innertube.models.Context
import com.bratetra.innertube.models.LyricsBody
import com.bratetra.innertube.models.LyricsResponse
import com.bratetra.innertube.models.PlayerBody
import com.bratetra.innertube.models.PlayerResponse
import com.bratetra.innertube.models.QueueBody
import com.bratetra.innertube.models.QueueResponse
import com.bratetra.innertube.models.SearchBody
import com.bratetra.innertube.models.SuggestionsBody
import com.bratetra.innertube.models.SuggestionsResponse
import com.bratetra.innertube.models.VisitorBody
import com.bratetra.innertube.models.VisitorResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.net.Proxy

/**
 * The client of the online music catalogue (an InnerTube JSON API): suggestions, search, browse,
 * queues. Its base URL is the system property [BASE_URL_PROPERTY], by default the service's own.
 */
object YouTube {
    const val BASE_URL_PROPERTY = "innertube.base.url"

    @JvmField
    val settings = YouTubeSettings()

    /**
     * The client is replaced whenever the proxy changes, so a reference kept elsewhere may point
     * to a closed client.
     */
    var httpClient = newClient()
        private set

    /** The proxy the client's engine goes through; setting it builds the client anew. */
    var proxy: Proxy?
        get() = settings.engineOption
        set(value) {
            settings.engineOption = value
            // The engine takes its options when a client is built, so a new option only applies to
            // a new client; the old one is closed first.
            httpClient.close()
            httpClient = newClient()
        }

    /**
     * Null until a visitor_id request succeeds; until then, each request's context asks for it
     * again.
     */
    var visitorData: String? = null
    private val visitorLock = Mutex()

    private fun newClient() = HttpClient(OkHttp) { YoutubeHttpClientConfig(settings).invoke(this) }

    private suspend fun context() = Context(Client("WEB_REMIX", "1.20231204.01.00", "en", "US"), visitorData())

    /**
     * If fetching the visitor id fails, the request goes out without visitor data instead of
     * failing.
     */
    private suspend fun visitorData(): String? = visitorData ?: generateVisitorData().getOrNull()

    /**
     * A continuation, when given, goes as a query parameter; the body still carries the context.
     */
    private suspend fun post(path: String, body: Any, continuation: String? = null): HttpResponse =
        httpClient.post(path) {
            contentType(ContentType.Application.Json)
            setBody(body)
            continuation?.let { parameter("continuation", it) }
        }

    /**
     * Network and decoding errors come back as a failed Result instead of being thrown.
     */
    suspend fun getSearchSuggestions(query: String): Result<List<String>> = runCatching {
        post("music/get_search_suggestions", SuggestionsBody(context(), query)).body<SuggestionsResponse>().suggestions
    }

    /** The first page of results for [query], narrowed to one kind when [params] is a filter value. */
    suspend fun search(query: String, params: String? = null): Result<BrowseResult> = runCatching {
        post("search", SearchBody(context(), query, params)).body<BrowseResult>()
    }

    suspend fun searchContinuation(continuation: String): Result<BrowseResult> = runCatching {
        // Only the context and the continuation are sent, with no query or params.
        post("search", SearchBody(context()), continuation).body<BrowseResult>()
    }

    suspend fun browse(endpoint: BrowseEndpoint): Result<BrowseResult> = runCatching {
        post("browse", BrowseBody(context(), endpoint.browseId, endpoint.params)).body<BrowseResult>()
    }

    suspend fun browseContinuation(continuation: String): Result<BrowseResult> = runCatching {
        post("browse", BrowseBody(context()), continuation).body<BrowseResult>()
    }

    /** The songs of a queue: the given tracks, or a playlist's. */
    suspend fun getQueue(videoIds: List<String>?, playlistId: String?): Result<List<SongItem>> = runCatching {
        post("music/get_queue", QueueBody(context(), videoIds, playlistId)).body<QueueResponse>().items
    }

    /** The track's own lyrics (plain text), or null when the catalogue has none. */
    suspend fun getLyrics(videoId: String): Result<String?> = runCatching {
        post("music/get_lyrics", LyricsBody(context(), videoId)).body<LyricsResponse>().lyrics
    }

    /** Whether the song can be played, and its streams. */
    suspend fun player(videoId: String): Result<PlayerResponse> = runCatching {
        post("player", PlayerBody(context(), videoId)).body<PlayerResponse>()
    }

    /** Asks once for a visitor id, sent with every later request; concurrent callers share it. */
    suspend fun generateVisitorData(): Result<String> = runCatching {
        // Concurrent first callers wait on the lock, and each re-reads visitorData inside it, so
        // only one visitor_id request is made while one succeeds. If it fails, visitorData stays
        // null and the next caller asks again.
        visitorLock.withLock {
            // The context is built without visitor data because calling context() here would come
            // back into this method and wait forever on the Mutex, which is not reentrant.
            visitorData ?: post("visitor_id", VisitorBody(Context(Client("WEB_REMIX", "1.20231204.01.00", "en", "US"))))
                .body<VisitorResponse>().visitorData.also { visitorData = it }
        }
    }
}
