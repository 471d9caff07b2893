/*
 * Runs the lyrics helper and the first provider's client against local servers, and resets the
 * repository's shared database after each test. The servers start and the repository is created
 * when the test instance is built, and @Before then points the provider clients at the servers
 * through system properties. The tests check how a candidate is chosen by duration and title, the
 * order in which loadLyrics falls back from the lyrics server to the catalogue and then to a
 * not-found marker, and that getAllLyrics results for a media id are reused.
 */
package app.lyrics

import app.playlist.repository.PlaylistRepository
import app.song.LyricsRequest
import catalogue.CatalogueServer
import com.bratetra.innertube.YouTube
import com.bratetra.kugou.KuGou
import com.bratetra.music.db.MusicDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lyrics.LyricsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Lyrics through both providers against the stand-in servers, saved and cached per media id. */
@RunWith(RobolectricTestRunner::class)
class LyricsHelperTest {
    private val lyricsServer = LyricsServer().start()
    private val catalogueServer = CatalogueServer().start()
    private val context = RuntimeEnvironment.getApplication()
    private val repository = PlaylistRepository(context)

    @Before
    fun pointAtServers() {
        System.setProperty(KuGou.BASE_URL_PROPERTY, lyricsServer.baseUrl)
        System.setProperty(YouTube.BASE_URL_PROPERTY, catalogueServer.baseUrl)
    }

    @After
    fun stop() {
        lyricsServer.stop()
        catalogueServer.stop()
        System.clearProperty(KuGou.BASE_URL_PROPERTY)
        System.clearProperty(YouTube.BASE_URL_PROPERTY)
        MusicDatabase.instance?.close()
        MusicDatabase.instance = null
    }

    /**
     * Every request uses the same single artist as the songs on the servers.
     */
    private fun request(id: String, title: String, duration: Int) =
        LyricsRequest(id, title, listOf(LyricsRequest.Artist("Harbor Lights")), duration)

    /**
     * Returns the first value of the saved-lyrics flow for the id, or null when nothing is saved.
     */
    private fun saved(id: String) = runBlocking { repository.lyrics.byMediaId(id).first()?.lyrics }

    @Test
    fun candidateChosenByDurationAndKeyword() = runBlocking {
        // At 200 seconds the studio candidate, starting at [00:03.00], is chosen.
        assertTrue(KuGou.getLyrics("Paper Lanterns", "Harbor Lights", 200).getOrThrow().startsWith("[00:03.00]Paper lanterns"))
        // The live video's title is cleaned to its keyword; its length picks the live candidate.
        assertTrue(KuGou.getLyrics("Paper Lanterns (Live)", "Harbor Lights", 260).getOrThrow().contains("(live)"))
        // At 120 seconds no candidate matches, so the result is a failure rather than the nearest
        // one.
        assertTrue(KuGou.getLyrics("Paper Lanterns", "Harbor Lights", 120).isFailure)
        // Morning Song at 151 seconds has two candidates.
        assertEquals(2, KuGou.getAllLyrics("Morning Song", "Harbor Lights", 151).getOrThrow().size)
    }

    @Test
    fun loadSavesFirstProvidersLyricsThenSecondsThenMarker() = runBlocking {
        // The lyrics server knows vid001, so its synced text is saved.
        LyricsHelper.loadLyrics(context, request("vid001", "Morning Song", 150))
        assertTrue(saved("vid001")!!.contains("[00:05.20]Nets are drying in the sun"))
        // Unknown to the lyrics service: the catalogue's own lyrics, found by media id.
        LyricsHelper.loadLyrics(context, request("vid003", "The Harbor", 164))
        assertTrue(saved("vid003")!!.startsWith("Lamps along the harbor wall"))
        // Neither provider has vid002, so the marker string is saved in place of lyrics.
        LyricsHelper.loadLyrics(context, request("vid002", "Tide Waltz", 157))
        assertEquals("LYRICS_NOT_FOUND", saved("vid002"))
    }

    @Test
    fun allCandidatesAreCachedByMediaIdAndReusedByLoad() = runBlocking {
        // Candidates come in provider order: the lyrics server's first, then the catalogue's.
        val all = LyricsHelper.getAllLyrics(context, "vid028", "Slow Ember", "Quill and Ember", 180)
        assertEquals(listOf("KuGou", "YouTube Music"), all.map { it.providerName })
        val asked = lyricsServer.requests
        assertEquals(all, LyricsHelper.getAllLyrics(context, "vid028", "Slow Ember", "Quill and Ember", 180))
        LyricsHelper.loadLyrics(context, LyricsRequest("vid028", "Slow Ember", listOf(LyricsRequest.Artist("Quill and Ember")), 180))
        assertEquals(asked, lyricsServer.requests)
        // The load saved the first candidate's text, the one from the lyrics server.
        assertEquals(all[0].lyrics, saved("vid028"))
    }
}
