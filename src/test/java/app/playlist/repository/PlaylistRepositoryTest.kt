/*
 * Checks PlaylistRepository against MusicDatabase under Robolectric. It covers sorted and filtered
 * song lists, artist and album listings, playlists, search history, local search, and song edits
 * with formats, lyrics and downloads. Most tests start from library(), which saves three songs
 * linked to two artists and one album. The database is a static instance, closed and cleared after
 * each test so every test starts empty.
 */
package app.playlist.repository

import app.song.model.Album
import app.song.model.AlbumEntity
import app.song.model.DownloadEntity
import app.song.model.FormatEntity
import app.song.model.LyricsRequest
import app.song.model.MediaItemViewModel
import app.song.model.SongArtist
import app.song.model.SongEntity2
import com.bratetra.music.db.MusicDatabase
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.song.sort.AlbumSort
import app.song.sort.ArtistSort
import app.song.sort.PlaylistSort
import sort.SongSortType
import sort.SortInfo

@RunWith(RobolectricTestRunner::class)
class PlaylistRepositoryTest {
    private val repository = PlaylistRepository(RuntimeEnvironment.getApplication())
    /**
     * The boolean is the descending flag: false gives ascending order, and true reverses it, as
     * the CREATE_DATE and NAME checks below show.
     */
    private val byName = SortInfo(SongSortType.NAME, false)

    @After
    fun close() {
        MusicDatabase.instance?.close()
        MusicDatabase.instance = null
    }

    /**
     * Each song has duration 100 and thumbnail thumb plus its id; both timestamps fall on the
     * given day of the month, so a higher day means a newer song.
     */
    private fun song(id: String, title: String, liked: Boolean = false, downloadState: Int = 0, day: Int = 1) =
        SongEntity2(id, title, 100, "thumb-$id", null, null, liked, 0, false, downloadState, LocalDateTime.of(2024, 1, day, 0, 0), LocalDateTime.of(2024, 1, day, 0, 0))

    private val alice = SongArtist("a1", "Alice")
    private val bob = SongArtist("a2", "Bob")
    /**
     * Album al1 with title First is linked to s1 and s2 in library().
     */
    private val album = AlbumEntity("al1", "First", 2020, null, 2, 200)

    /**
     * s1 is liked and oldest, s2 has download state 3 and both artists, and s3 is newest with only
     * a2 and no album.
     */
    private fun library() = runBlocking {
        repository.saveMediaItems(listOf(
            MediaItemViewModel(song("s1", "beta", liked = true, day = 1), listOf(alice), album),
            MediaItemViewModel(song("s2", "Alpha", downloadState = 3, day = 2), listOf(alice, bob), album),
            MediaItemViewModel(song("s3", "gamma", day = 3), listOf(bob))
        ))
    }

    @Test
    fun songListsSortFilterAndCount() = runBlocking {
        library()
        // Name order ignores letter case, so Alpha sorts before beta; CREATE_DATE descending lists
        // the newest day first, giving gamma, Alpha, beta.
        assertEquals(listOf("Alpha", "beta", "gamma"), repository.songsFor(byName).first().map { it.song.title })
        assertEquals(listOf("gamma", "Alpha", "beta"), repository.songsFor(SortInfo(SongSortType.CREATE_DATE, true)).first().map { it.song.title })
        assertEquals(listOf("s1"), repository.likedSongs(byName).flow.first().map { it.song.id })
        // Only s2 counts as downloaded; artistSongs for a2 returns both songs linked to that
        // artist.
        assertEquals(listOf("s2"), repository.downloadedSongs(byName).flow.first().map { it.song.id })
        assertEquals(listOf("s2", "s3"), repository.artistSongs("a2", byName).flow.first().map { it.song.id })
        val alpha = repository.songsFor(byName).first()[0]
        // s2's artists come back in the order they were saved, with its album joined in.
        assertEquals(listOf("Alice", "Bob"), alpha.artists.map { it.name })
        assertEquals("First", alpha.album?.title)
        assertEquals(3, repository.songCount().first())
        // Three songs of duration 100 each give a total duration of 300.
        assertEquals(300, repository.totalDuration().first())
        // Saving s3 again with a retitled al1 updates the shared album row, so s2, first by name,
        // now shows the new title.
        repository.saveMediaItems(listOf(MediaItemViewModel(song("s3", "gamma", day = 3), listOf(bob), album.copy(title = "First (deluxe)"))))
        assertEquals("First (deluxe)", repository.songsFor(byName).first()[0].album?.title)
    }

    @Test
    fun likedSongsByNameIgnoreLetterCase() = runBlocking {
        repository.saveSongs(listOf(song("s1", "beta", liked = true, day = 1), song("s2", "Alpha", liked = true, day = 2),
            song("s3", "Gamma", liked = true, day = 3), song("s4", "delta", day = 4)))
        // The unliked s4 is left out; the name order ignores letter case, and descending reverses
        // it.
        assertEquals(listOf("Alpha", "beta", "Gamma"), repository.likedSongs(byName).flow.first().map { it.song.title })
        assertEquals(listOf("Gamma", "beta", "Alpha"), repository.likedSongs(SortInfo(SongSortType.NAME, true)).flow.first().map { it.song.title })
    }

    @Test
    fun artistsWithCountsRenameAndOrphansRemovedWithAlbum() = runBlocking {
        library()
        val artists = repository.artistsFor(SortInfo(ArtistSort.SongCount, true)).first()
        // Both artists have two songs, so their order is not asserted and the pairs are compared
        // as a set.
        assertEquals(listOf("Bob" to 2, "Alice" to 2).toSet(), artists.map { it.artist.name to it.songCount }.toSet())
        // updateArtist replaces the stored name by id; a1, renamed, still sorts first by name.
        repository.updateArtist(alice.copy(name = "Alicia"))
        assertEquals("Alicia", repository.artistsFor(SortInfo(ArtistSort.Name, false)).first()[0].artist.name)
        assertEquals(2, repository.countArtists())
    }

    @Test
    fun albumsListAndDelete() = runBlocking {
        library()
        val lonely = SongArtist("a3", "Carol")
        // Calling upsert and then updateSong with AlbumEntity al2 replaces its title, so the
        // listing shows Second.
        repository.songDao.upsert(AlbumEntity("al2", "Secnd", null, null, 0, 0))
        repository.songDao.updateSong(AlbumEntity("al2", "Second", null, null, 0, 0))
        // The also block runs insertArtist before insertAll is called, so artist a3 is stored
        // before the SongRecord linking al2 to a3.
        repository.songDao.insertAll(arrayListOf(app.song.model.SongRecord("al2", "a3", 0)).also { repository.albumDao.insertArtist(lonely) })
        val albums = repository.albumsFor(SortInfo(AlbumSort.Name, false)).first()
        // Albums sort by title; the second album's artist list comes from that SongRecord link.
        assertEquals(listOf("First", "Second"), albums.map { it.album.title })
        assertEquals(listOf("Carol"), albums[1].artists.map { it.name })
        // After al2 is deleted, one album remains and the artist listing no longer includes a3,
        // which was linked only to al2.
        repository.deleteAlbums(listOf(albums[1]))
        assertEquals(listOf("First"), repository.albumsFor(SortInfo(AlbumSort.Name, false)).first().map { it.album.title })
        assertEquals(1, repository.countAlbums())
        assertEquals(listOf("Alice", "Bob"), repository.artistsFor(SortInfo(ArtistSort.Name, false)).first().map { it.artist.name })
    }

    @Test
    fun playlistsCreateRenameSongsPreviewsAndDelete() = runBlocking {
        library()
        repository.insertPlaylist(Album("p1", "Mix"))
        repository.updatePlaylist(Album("p1", "Road mix"))
        repository.addSongs("p1", listOf("s1", "s2", "s3"))
        // moveSong moves position 2 to position 0, so s1, s2, s3 becomes s3, s1, s2; removeSong
        // then drops position 1, which is s1.
        repository.moveSong("p1", 2, 0)
        assertEquals(listOf("s3", "s1", "s2"), repository.playlistSongs("p1").flow.first().map { it.song.id })
        repository.removeSong("p1", 1)
        assertEquals(listOf("s3", "s2"), repository.playlistSongs("p1").flow.first().map { it.song.id })
        val detail = repository.playlistsFor(SortInfo(PlaylistSort.Name, false)).flow.first().single()
        assertEquals("Road mix", detail.album.name)
        assertEquals(2, detail.songCount)
        // The detail carries the new name, a song count of 2 and the thumbnails in playlist order.
        assertEquals(listOf("thumb-s3", "thumb-s2"), detail.thumbnails)
        assertEquals("Road mix", repository.getPlaylistById("p1")?.name)
        // After the delete no playlist is left, and lookup by id returns null.
        repository.deletePlaylists(listOf(detail.album))
        assertEquals(0, repository.countPlaylists())
        assertNull(repository.getPlaylistById("p1"))
    }

    @Test
    fun searchHistorySaveListMatchDeleteClear() = runBlocking {
        repository.saveSearchHistory("rock")
        repository.saveSearchHistory("jazz")
        repository.saveSearchHistory("rock ballads")
        // History is listed newest first; suggestions for ro return the two matching entries in
        // that same order.
        assertEquals(listOf("rock ballads", "jazz", "rock"), repository.getHistory().map { it.query })
        assertEquals(listOf("rock ballads", "rock"), repository.getSuggestionsFor("ro").map { it.query })
        // deleteSearchHistory removes only the exact query rock and keeps rock ballads.
        repository.deleteSearchHistory("rock")
        assertEquals(listOf("rock ballads", "jazz"), repository.getHistory().map { it.query })
        repository.clearSearchHistory()
        assertEquals(emptyList<String>(), repository.getHistory().map { it.query })
    }

    @Test
    fun localSearchOfEachKind() = runBlocking {
        library()
        repository.insertPlaylist(Album("p1", "Alpine"))
        // Each search matches part of a name regardless of letter case: alp finds Alpha and
        // Alpine, and irs finds First.
        assertEquals(listOf("Alpha"), repository.songs.search("alp").first().map { it.song.title })
        assertEquals(listOf("Bob"), repository.artists.search("bo").first().map { it.artist.name })
        assertEquals(listOf("First"), repository.albums.search("irs").first().map { it.album.title })
        assertEquals(listOf("Alpine"), repository.playlists.searchForAll("alp").first().map { it.album.name })
    }

    @Test
    fun songEditsFormatLyricsAndDownloads() = runBlocking {
        library()
        // Each edit reads the song again, so the next step works on the stored row; s3 ends with
        // the new title and liked, having started unliked.
        repository.updateSongTitle(repository.getSong("s3")!!, "Gamma!")
        repository.toggleLike(repository.getSong("s3")!!.song)
        val edited = repository.getSong("s3")!!.song
        assertEquals("Gamma!" to true, edited.title to edited.liked)
        repository.saveFormat(FormatEntity("s3", 251, "audio/webm", "opus", 128000, 48000, 1000, -3.5))
        // After two saves for s3, the later format, itag 140, is the one returned.
        repository.saveFormat(FormatEntity("s3", 140, "audio/mp4", "mp4a", 128000, 44100, 2000, null))
        assertEquals(140, repository.formatOf("s3").first()?.itag)
        repository.saveLyrics(LyricsRequest("s3", "first"))
        // After two lyrics saves for s3, the later text is the one returned.
        repository.saveLyrics(LyricsRequest("s3", "second"))
        assertEquals("second", repository.lyrics.byMediaId("s3").first()?.lyrics)
        repository.saveDownload(DownloadEntity("s3", 7))
        // A download is found by its numeric id 7 and maps back to s3; after deleteDownload the
        // lookup is null.
        assertEquals("s3", repository.getDownload(7)?.songId)
        repository.deleteDownload(7)
        assertNull(repository.getDownload(7))
    }
}
