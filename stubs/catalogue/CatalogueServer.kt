// Stand-in for the online music catalogue's InnerTube API (not reachable here): serves, on 127.0.0.1
// and a free port, the requests com.bratetra.innertube.YouTube makes, each answer computed from the
// catalogue in catalogue.json (artists, albums, songs, playlists) in the client's own model formats.
// A song's stream is a sine tone as WAV, as long as the song, generated per song id.
package catalogue

import app.model.BrowseResult
import app.youtube.model.AlbumItem
import app.youtube.model.ArtistItem
import app.youtube.model.CardHeader
import app.youtube.model.PlaylistItem
import app.youtube.model.SongItem
import app.youtube.model.VideoItem
import app.youtube.model.YouTubeItem
import com.bratetra.innertube.models.BrowseBody
import com.bratetra.innertube.models.BrowseEndpoint
import com.bratetra.innertube.models.LyricsBody
import com.bratetra.innertube.models.LyricsResponse
import com.bratetra.innertube.models.NavigationEndpoint
import com.bratetra.innertube.models.PlayerBody
import com.bratetra.innertube.models.PlayerResponse
import com.bratetra.innertube.models.QueueBody
import com.bratetra.innertube.models.QueueResponse
import com.bratetra.innertube.models.SearchBody
import com.bratetra.innertube.models.SuggestionsBody
import com.bratetra.innertube.models.SuggestionsResponse
import com.bratetra.innertube.models.VisitorResponse
import com.bratetra.innertube.models.WatchEndpoint
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.GZIPOutputStream

@Serializable
data class Catalogue(
    val artists: List<Artist>,
    val albums: List<Album>,
    val songs: List<Song>,
    val playlists: List<Playlist>,
) {
    @Serializable data class Artist(val id: String, val name: String)
    @Serializable data class Album(val id: String, val title: String, val artist: String, val year: Int)
    @Serializable data class Song(val id: String, val title: String, val artist: String, val album: String? = null, val duration: Int, val video: Boolean = false)
    @Serializable data class Playlist(val id: String, val title: String, val author: String, val songs: List<String>)

    companion object {
        fun load(): Catalogue = json.decodeFromString(serializer(),
            Catalogue::class.java.getResourceAsStream("catalogue.json")!!.reader().readText())
    }
}

private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; explicitNulls = false }

class CatalogueServer(private val catalogue: Catalogue = Catalogue.load()) {
    /** The tracks' own lyrics (plain text) by video id, from lyrics.json beside the catalogue. */
    private val lyrics: Map<String, String> = json.decodeFromString(
        CatalogueServer::class.java.getResourceAsStream("lyrics.json")!!.reader().readText())
    private var server: HttpServer? = null
    private var port = 0

    /**
     * Plain HTTP on the loopback address and this run's port, where the real API is reached over
     * HTTPS.
     */
    val baseUrl get() = "http://127.0.0.1:$port/youtubei/v1/"

    /** Starts serving, on the port of the last run if there was one, else on a free one. */
    fun start(): CatalogueServer {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/youtubei/v1/") { exchange -> exchange.use { handle(it) } }
        s.createContext("/videoplayback/") { exchange -> exchange.use { stream(it) } }
        // A stream that the player reads at play speed keeps its thread; the other requests get their own.
        s.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        s.start()
        port = s.address.port
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        (server?.executor as? ExecutorService)?.shutdownNow()
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/youtubei/v1/")
        val continuation = exchange.requestURI.rawQuery?.split('&')
            ?.map { it.split('=', limit = 2) }?.firstOrNull { it[0] == "continuation" }
            ?.let { URLDecoder.decode(it[1], "UTF-8") }
        val body = exchange.requestBody.reader().readText()
        val answer: String? = when {
            exchange.requestMethod != "POST" -> null
            path == "music/get_search_suggestions" ->
                json.encodeToString(SuggestionsResponse.serializer(), SuggestionsResponse(suggestions(json.decodeFromString(SuggestionsBody.serializer(), body).input)))
            path == "search" -> search(json.decodeFromString(SearchBody.serializer(), body), continuation)
            path == "browse" -> browse(json.decodeFromString(BrowseBody.serializer(), body), continuation)
            path == "music/get_queue" -> queue(json.decodeFromString(QueueBody.serializer(), body))
            path == "music/get_lyrics" -> json.encodeToString(LyricsResponse.serializer(),
                LyricsResponse(lyrics[json.decodeFromString(LyricsBody.serializer(), body).videoId]))
            path == "player" -> player(json.decodeFromString(PlayerBody.serializer(), body).videoId)
            path == "visitor_id" -> json.encodeToString(VisitorResponse.serializer(), VisitorResponse(UUID.randomUUID().toString()))
            else -> null
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        var bytes = answer.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        if (exchange.requestHeaders.getFirst("Accept-Encoding")?.contains("gzip") == true) {
            bytes = java.io.ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(bytes) } }.toByteArray()
            exchange.responseHeaders.add("Content-Encoding", "gzip")
        }
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** A known song's one audio stream; an unknown id is unplayable. */
    private fun player(videoId: String): String {
        val response = if (catalogue.songs.none { it.id == videoId }) {
            PlayerResponse(PlayerResponse.PlayabilityStatus("ERROR", "This song is unavailable"))
        } else {
            val wav = wav(videoId)
            val data = ByteBuffer.wrap(wav, WAV_HEADER, wav.size - WAV_HEADER).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
            val rms = Math.sqrt((0 until data.limit()).sumOf { (data[it] / 32768.0).let { x -> x * x } } / data.limit())
            // One WAV format per song, where a real player response lists several compressed audio
            // and video formats.
            PlayerResponse(PlayerResponse.PlayabilityStatus("OK"), PlayerResponse.StreamingData(listOf(PlayerResponse.Format(
                WAV_ITAG, "http://127.0.0.1:$port/videoplayback/$videoId", "audio/wav; codecs=\"1\"",
                SAMPLE_RATE * 16, SAMPLE_RATE, wav.size.toLong(), 20 * Math.log10(rms)))))
        }
        return json.encodeToString(PlayerResponse.serializer(), response)
    }

    /** The song's WAV file (16-bit mono PCM): a tone whose pitch follows the song's place in the catalogue. */
    private fun wav(videoId: String): ByteArray {
        val index = catalogue.songs.indexOfFirst { it.id == videoId }
        val samples = SAMPLE_RATE * catalogue.songs[index].duration
        // Unlike a real stream, which carries the song's recorded audio, each song is a tone a
        // semitone above the one before, repeating every 12 songs: index 0 is 220 Hz, index 3 is
        // 220 × 2^(3/12), about 261.6 Hz, and index 12 is 220 Hz again.
        val pitch = 220.0 * Math.pow(2.0, (index % 12) / 12.0)
        val out = ByteBuffer.allocate(WAV_HEADER + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2)
        for (i in 0 until samples) out.putShort((Math.sin(2 * Math.PI * pitch * i / SAMPLE_RATE) * 16384).toInt().toShort())
        return out.array()
    }

    /** GET /videoplayback/<id>: the song's stream, from the byte a Range header asks for. */
    private fun stream(exchange: HttpExchange) {
        val id = exchange.requestURI.path.removePrefix("/videoplayback/")
        if (exchange.requestMethod != "GET" || catalogue.songs.none { it.id == id }) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val wav = wav(id)
        // Only the start of a Range counts: bytes=100-199 gets 206 with every byte from 100 to the
        // end, where standard HTTP range handling sends bytes 100 to 199 only. A suffix range such
        // as bytes=-500 parses to 0 and gets the whole file with 200.
        val from = exchange.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.substringBefore('-')?.toIntOrNull() ?: 0
        exchange.responseHeaders.add("Content-Type", "audio/wav")
        if (from > 0) exchange.responseHeaders.add("Content-Range", "bytes $from-${wav.size - 1}/${wav.size}")
        exchange.sendResponseHeaders(if (from > 0) 206 else 200, (wav.size - from).toLong())
        exchange.responseBody.write(wav, from, wav.size - from)
    }

    private fun artistName(id: String) = catalogue.artists.first { it.id == id }.name

    private fun words(text: String) = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

    /** Titles and names having a word that starts with the typed prefix (the whole text, when it has spaces). */
    private fun suggestions(input: String): List<String> {
        val prefix = input.trim().lowercase()
        if (prefix.isEmpty()) return emptyList()
        val names = catalogue.songs.map { it.title } + catalogue.artists.map { it.name } +
            catalogue.albums.map { it.title } + catalogue.playlists.map { it.title }
        return names.filter { name -> name.lowercase().startsWith(prefix) || words(name).any { it.startsWith(prefix) } }
            .distinctBy { it.lowercase() }.sortedBy { !it.lowercase().startsWith(prefix) }.take(MAX_SUGGESTIONS)
    }

    private fun song(song: Catalogue.Song): YouTubeItem {
        val subtitle = artistName(song.artist)
        val endpoint = NavigationEndpoint(watchEndpoint = WatchEndpoint(videoId = song.id))
        return if (song.video) VideoItem(song.id, song.title, subtitle, song.duration, endpoint = endpoint)
        else SongItem(song.id, song.title, subtitle, song.duration, endpoint = endpoint)
    }

    private fun album(album: Catalogue.Album) = AlbumItem(album.id, album.title, artistName(album.artist), album.year,
        endpoint = NavigationEndpoint(browseEndpoint = BrowseEndpoint(album.id, pageType = BrowseEndpoint.PAGE_TYPE_ALBUM)))

    private fun artist(artist: Catalogue.Artist) = ArtistItem(artist.id, artist.name,
        "${catalogue.songs.count { it.artist == artist.id }} songs",
        endpoint = NavigationEndpoint(browseEndpoint = BrowseEndpoint(artist.id, pageType = BrowseEndpoint.PAGE_TYPE_ARTIST)))

    private fun playlist(playlist: Catalogue.Playlist) = PlaylistItem(playlist.id, playlist.title, playlist.author,
        endpoint = NavigationEndpoint(browseEndpoint = BrowseEndpoint(playlist.id, pageType = BrowseEndpoint.PAGE_TYPE_PLAYLIST)))

    /** Every item of the filter's kind (all kinds when none) whose text holds each word of the query. */
    private fun search(body: SearchBody, continuation: String?): String {
        val (query, params, offset) = continuation?.let { token ->
            decode(token).let { Triple(it[1], it[2].ifEmpty { null }, it[3].toInt()) }
        } ?: Triple(body.query.orEmpty(), body.params, 0)
        val wanted = words(query)
        fun matches(vararg texts: String) = words(texts.joinToString(" ")).let { have -> wanted.all { w -> have.any { it.startsWith(w) } } }
        val kinds = mapOf(
            "songs" to { catalogue.songs.filter { !it.video && matches(it.title, artistName(it.artist)) }.map { song(it) } },
            "videos" to { catalogue.songs.filter { it.video && matches(it.title, artistName(it.artist)) }.map { song(it) } },
            "albums" to { catalogue.albums.filter { matches(it.title, artistName(it.artist)) }.map { album(it) } },
            "artists" to { catalogue.artists.filter { matches(it.name) }.map { artist(it) } },
            "community_playlists" to { catalogue.playlists.filter { it.author != FEATURED_AUTHOR && matches(it.title) }.map { playlist(it) } },
            "featured_playlists" to { catalogue.playlists.filter { it.author == FEATURED_AUTHOR && matches(it.title) }.map { playlist(it) } },
        )
        val items = if (params == null) kinds.values.flatMap { it() } else kinds[params]?.invoke().orEmpty()
        return page(items, offset) { encode("search", query, params.orEmpty(), it.toString()) }
    }

    /** An album, artist or playlist page: a header, then its songs (and an artist's albums). */
    private fun browse(body: BrowseBody, continuation: String?): String? {
        val (browseId, offset) = continuation?.let { decode(it).let { parts -> parts[1] to parts[2].toInt() } }
            ?: ((body.browseId ?: return null) to 0)
        val items: List<YouTubeItem> = catalogue.albums.firstOrNull { it.id == browseId }?.let { album ->
            listOf(CardHeader(album.title, "Album • ${artistName(album.artist)} • ${album.year}")) +
                catalogue.songs.filter { it.album == album.id }.map { song(it) }
        } ?: catalogue.artists.firstOrNull { it.id == browseId }?.let { artist ->
            listOf(CardHeader(artist.name, "Artist")) + catalogue.songs.filter { it.artist == artist.id }.map { song(it) } +
                catalogue.albums.filter { it.artist == artist.id }.map { album(it) }
        } ?: catalogue.playlists.firstOrNull { it.id == browseId }?.let { playlist ->
            listOf(CardHeader(playlist.title, "Playlist • ${playlist.author}")) +
                playlist.songs.map { id -> song(catalogue.songs.first { it.id == id }) }
        } ?: return null
        return page(items, offset) { encode("browse", browseId, it.toString()) }
    }

    private fun queue(body: QueueBody): String {
        val ids = body.videoIds ?: catalogue.playlists.firstOrNull { it.id == body.playlistId }?.songs.orEmpty()
        val songs = ids.mapNotNull { id -> catalogue.songs.firstOrNull { it.id == id } }
            .map { SongItem(it.id, it.title, artistName(it.artist), it.duration) }
        return json.encodeToString(QueueResponse.serializer(), QueueResponse(songs))
    }

    /**
     * Search and browse both answer with the client's own BrowseResult page, not the renderer tree
     * the real API returns. With 23 items, offset 10 gives items 10 to 19 and a token for 20, and
     * offset 20 gives the last 3 with no token.
     */
    private fun page(items: List<YouTubeItem>, offset: Int, token: (Int) -> String): String {
        val end = minOf(offset + PAGE_SIZE, items.size)
        val result = BrowseResult(items.subList(minOf(offset, end), end), if (end < items.size) token(end) else null)
        return json.encodeToString(BrowseResult.serializer(), result)
    }

    /**
     * Tokens are URL-safe Base64 of fields joined by NUL, not the opaque tokens the real API
     * issues. The first field names the kind ("search" or "browse"), and decode's later parts are
     * read by position, with the offset always last.
     */
    private fun encode(vararg parts: String) = Base64.getUrlEncoder().encodeToString(parts.joinToString("\u0000").toByteArray())

    private fun decode(token: String) = String(Base64.getUrlDecoder().decode(token)).split("\u0000")

    companion object {
        const val PAGE_SIZE = 10

        /** The catalogue's own playlists are the featured ones; listeners' are the community's. */
        const val FEATURED_AUTHOR = "Catalogue"
        const val MAX_SUGGESTIONS = 8

        /** The streams' format number and sample rate (Hz). */
        const val WAV_ITAG = 1
        const val SAMPLE_RATE = 8000
        const val WAV_HEADER = 44
    }
}
