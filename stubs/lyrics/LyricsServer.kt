// Stand-in for the lyrics web service (a KuGou-style JSON API, not reachable here): serves, on
// 127.0.0.1 and a free port, the three calls com.bratetra.kugou.KuGou makes (song search, lyrics
// search, lyrics download), each answer computed from the songs and lyrics in lyrics.json.
package lyrics

import com.bratetra.kugou.models.DownloadLyricsResponse
import com.bratetra.kugou.models.SearchLyricsResponse
import com.bratetra.kugou.models.SearchSongResponse
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import kotlin.math.abs

@Serializable
data class LyricsData(val songs: List<Song>) {
    @Serializable data class Song(val title: String, val artist: String, val duration: Int, val lyrics: List<Lyric>)
    @Serializable data class Lyric(val id: Long, @SerialName("product_from") val productFrom: String, val duration: Long, val lrc: String)

    companion object {
        fun load(): LyricsData = json.decodeFromString(serializer(),
            LyricsData::class.java.getResourceAsStream("lyrics.json")!!.reader().readText())
    }
}

private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

class LyricsServer(private val data: LyricsData = LyricsData.load()) {
    private var server: HttpServer? = null

    /** How many requests have been answered (a refetch must reach the server again). */
    @Volatile
    var requests = 0
        private set

    val baseUrl get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(): LyricsServer {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/") { exchange -> exchange.use { handle(it) } }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        requests++
        val params = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val answer = when (exchange.requestURI.path) {
            "/search/song" -> json.encodeToString(SearchSongResponse.serializer(), searchSong(params["keyword"].orEmpty()))
            "/search" -> json.encodeToString(SearchLyricsResponse.serializer(),
                searchLyrics(params["hash"].orEmpty(), params["keyword"].orEmpty(), params["duration"]?.toLongOrNull() ?: 0))
            "/download" -> download(params["id"]?.toLongOrNull(), params["accesskey"].orEmpty())
                ?.let { json.encodeToString(DownloadLyricsResponse.serializer(), it) }
            else -> null
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val bytes = answer.toByteArray()
        // The service labels its JSON as plain text.
        exchange.responseHeaders.add("Content-Type", "text/plain; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun words(text: String) = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

    private fun hex(text: String, algorithm: String) =
        MessageDigest.getInstance(algorithm).digest(text.toByteArray()).joinToString("") { "%02X".format(it) }

    private fun hash(song: LyricsData.Song) = hex("${song.artist} - ${song.title} - ${song.duration}", "MD5")

    private fun accessKey(lyric: LyricsData.Lyric) = hex("lyric ${lyric.id}", "SHA-1").take(32)

    /** Songs whose title and artist hold every word of the keyword. */
    private fun matching(keyword: String): List<LyricsData.Song> {
        val wanted = words(keyword)
        if (wanted.isEmpty()) return emptyList()
        return data.songs.filter { song -> words("${song.title} ${song.artist}").containsAll(wanted) }
    }

    private fun searchSong(keyword: String) = SearchSongResponse(1, 0, "",
        SearchSongResponse.Data(matching(keyword).map { SearchSongResponse.Data.Info(it.duration, hash(it)) }))

    /** The candidates of the song with this hash (else of the keyword's songs) near the duration (ms). */
    private fun searchLyrics(hash: String, keyword: String, duration: Long): SearchLyricsResponse {
        val songs = data.songs.filter { hash(it) == hash }.ifEmpty { matching(keyword) }
        val candidates = songs.flatMap { it.lyrics }
            .filter { duration <= 0 || abs(it.duration - duration) <= DURATION_TOLERANCE_MS }
            .map { SearchLyricsResponse.Candidate(it.id, it.productFrom, it.duration, accessKey(it)) }
        return SearchLyricsResponse(200, "OK", 200, "", 0, candidates)
    }

    private fun download(id: Long?, accessKey: String): DownloadLyricsResponse? {
        val lyric = data.songs.flatMap { it.lyrics }.firstOrNull { it.id == id && accessKey(it) == accessKey } ?: return null
        return DownloadLyricsResponse(Base64.getEncoder().encodeToString(lyric.lrc.toByteArray()))
    }

    companion object {
        const val DURATION_TOLERANCE_MS = 10_000L
    }
}
