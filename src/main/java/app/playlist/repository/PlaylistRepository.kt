/*
 * Gathers the DAOs of the app's database behind one object. Reads come back as Flows, often
 * wrapped by wrap into a ListWrapper that can also be read once. Writes are suspend functions,
 * some handed to top-level helpers with this repository as argument. List orders and local
 * searches are built as SQL text from order, the ARTISTS and PLAYLISTS queries and LIKE patterns.
 * Playlist rows carry a position: addSongs appends after the current count, and moveSong renumbers
 * every row by its list index.
 */
package app.playlist.repository

import ads.browseAll
import android.content.Context
import androidx.sqlite.db.SimpleSQLiteQuery
import app.models.ListWrapper
import app.song.model.Album
import app.song.model.AlbumDetail
import app.song.model.AlbumItem
import app.song.model.ArtistListItem
import app.song.model.DownloadEntity
import app.song.model.FormatEntity
import app.song.model.LyricsRequest
import app.song.model.MediaItemViewModel
import app.song.model.PlaylistSong
import app.song.model.SearchHistoryItem
import app.song.model.SongArtist
import app.song.model.SongEntity
import app.song.model.SongEntity2
import app.song.model.SongEntry
import app.song.model.copy
import app.song.repos.LikedSongsFlow
import app.song.repos.deleteAlbumsSuspend
import app.song.repos.deletePlaylistsSuspend
import app.song.repos.deleteSearchHistorySuspend
import app.song.repos.getPlaylistByIdSuspend
import app.song.repos.updateArtistSuspend
import app.song.repos.updatePlaylistSuspend
import app.song.repos.updateSongTitleSuspend
import app.song.repos.upsertSuspend
import app.song.sort.SongSort
import app.youtube.model.SongItem
import com.bratetra.innertube.YouTube
import com.bratetra.innertube.models.BrowseEndpoint
import com.bratetra.music.db.MusicDatabase
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import settings.UserSettings
import sort.SongSortType
import sort.SortInfo

/**
 * The library as the screens see it: every read and write of the local database goes through
 * here, to the DAOs of [MusicDatabase].
 */
class PlaylistRepository(context: Context) {
    /**
     * Each repository takes its database from MusicDatabase.getInstance and reads its DAO fields
     * from it at construction. The field names differ from the getters: songDao holds the album
     * DAO and albumDao holds the artist DAO.
     */
    val database: MusicDatabase = MusicDatabase.getInstance(context)
    val songDao = database.getAlbumDao()
    val songDao2 = database.getSongDao()
    val albumDao = database.getArtistDao()
    val playlistDao = database.getPlaylistDao()
    val searchHistoryDao = database.getSearchHistoryDao()
    val formatDao = database.getFormatDao()
    val lyricsDao = database.getLyricsDao()
    val downloadDao = database.getDownloadDao()

    val lyrics = LyricsStore()
    val songs = Search { songDao2.observeSearch(it) as Flow<List<MediaItemViewModel>> }
    /**
     * The text is bound as a parameter and wrapped in % wildcards, so it matches anywhere in the
     * name: "lo" finds "Hello". SQLite's LIKE ignores ASCII letter case.
     */
    val artists = Search { albumDao.observeArtists(SimpleSQLiteQuery("$ARTISTS WHERE name LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE", arrayOf(it))) }
    val albums = Search { songDao.observeAlbums(SimpleSQLiteQuery("SELECT * FROM album WHERE title LIKE '%' || ? || '%' ORDER BY title COLLATE NOCASE", arrayOf(it))) }
    val playlists = Search { playlistDao.observePlaylists(SimpleSQLiteQuery("$PLAYLISTS WHERE name LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE", arrayOf(it))) }

    /**
     * The one-shot fetch takes the flow's first emission, which is the rows as they stand at that
     * moment. The flow itself is passed on for observers.
     */
    private fun <T> wrap(flow: Flow<List<T>>): ListWrapper<String, T> {
        val fetch: suspend () -> List<T> = { flow.first() }
        @Suppress("UNCHECKED_CAST")
        return ListWrapper(fetch as Function1<Any?, Any?>, { flow }, null, 4)
    }

    // Songs

    @Suppress("UNCHECKED_CAST")
    fun songsFor(sortInfo: SortInfo<SongSortType>) = songDao2.observeSorted(sortInfo) as Flow<List<MediaItemViewModel>>

    /** The liked songs; sorted by name, they are ordered by title, letter case aside, as they come from the database. */
    @Suppress("UNCHECKED_CAST")
    fun likedSongs(sortInfo: SortInfo<SongSortType>) = wrap(
        if (sortInfo.type == SongSortType.NAME) LikedSongsFlow(songDao2.observeFilteredSongs(SongSort.defaultSortInfo()) as Flow<List<MediaItemViewModel>>, UserSettings { sortInfo })
        else songDao2.observeFilteredSongs(sortInfo) as Flow<List<MediaItemViewModel>>
    )

    @Suppress("UNCHECKED_CAST")
    fun downloadedSongs(sortInfo: SortInfo<SongSortType>) = wrap(songDao2.observeSortedList(sortInfo) as Flow<List<MediaItemViewModel>>)

    @Suppress("UNCHECKED_CAST")
    fun artistSongs(artistId: String, sortInfo: SortInfo<SongSortType>) = wrap(songDao2.observeFiltered(artistId, sortInfo) as Flow<List<MediaItemViewModel>>)

    /**
     * The menu code's addToPlaylist copies a playlist by reading this flow's first emission and
     * taking each song's id.
     */
    @Suppress("UNCHECKED_CAST")
    fun playlistSongs(playlistId: String) = wrap(songDao2.observeLatest(playlistId) as Flow<List<MediaItemViewModel>>)

    @Suppress("UNCHECKED_CAST")
    fun songCount() = songDao2.observeAll() as Flow<Int?>

    @Suppress("UNCHECKED_CAST")
    fun totalDuration() = songDao2.observeCatalog() as Flow<Int?>

    suspend fun getArtistSongCount(artistId: String): Int = songDao2.countByQuery(artistId)

    /**
     * Returns null when no song has that id, and the edit save then stops without writing.
     */
    suspend fun getSong(id: String): MediaItemViewModel? = songDao2.getById(id)

    suspend fun saveSongs(all: List<SongEntity2>) {
        songDao2.insertAll(ArrayList(all))
    }

    /** Saves songs with their artists, in order, and their album. */
    suspend fun saveMediaItems(mediaItems: List<MediaItemViewModel>) {
        // Song rows are written first. Then, per item, each artist is inserted with a link whose
        // position is its index (0 for the first artist), followed by the album and its link.
        saveSongs(mediaItems.map { it.song })
        mediaItems.forEach { item ->
            item.artists.forEachIndexed { index, artist ->
                albumDao.insertArtist(artist)
                albumDao.insertSongArtist(SongEntry(item.song.id, artist.id, index))
            }
            item.album?.let { album ->
                albumDao.upsert(listOf(album))
                songDao.replaceForArtist(SongEntity(item.song.id, album.id, item.position))
            }
        }
    }

    /** A song known only by its queue entry, as a library row with its artists (named by name). */
    fun getSongEntity(song: app.song.LyricsRequest) = MediaItemViewModel(
        SongEntity2(song.id, song.title, song.duration, null, null, null, false, 0, false, 0, LocalDateTime.now(), LocalDateTime.now()),
        song.artists.map { SongArtist(it.name, it.name) }
    )

    /** Adds songs to the library. */
    suspend fun addSong(songs: List<MediaItemViewModel>) = saveMediaItems(songs)

    suspend fun updateSongTitle(song: MediaItemViewModel, title: String) = updateSongTitleSuspend(this, song, title)

    suspend fun toggleLike(song: SongEntity2) {
        // Flips the flag on the row exactly as given and stamps modifyDate.
        songDao2.updateSong(song.copy(liked = !song.liked, modifyDate = LocalDateTime.now()))
    }

    fun formatOf(songId: String) = formatDao.observeById(songId)

    suspend fun saveFormat(format: FormatEntity) = upsertSuspend(this, format)

    // Artists

    fun artistsFor(sortInfo: SortInfo<*>) = albumDao.observeArtists(SimpleSQLiteQuery("$ARTISTS ORDER BY ${order(sortInfo, "name")}"))

    suspend fun countArtists() = albumDao.count()

    suspend fun updateArtist(artist: SongArtist) = updateArtistSuspend(this, artist)

    // Albums

    fun albumsFor(sortInfo: SortInfo<*>) = songDao.observeAlbums(SimpleSQLiteQuery("SELECT * FROM album ORDER BY ${order(sortInfo, "title")}"))

    suspend fun countAlbums() = songDao.count()

    suspend fun deleteAlbums(items: List<AlbumItem>) = deleteAlbumsSuspend(this, items)

    // Playlists

    fun playlistsFor(sortInfo: SortInfo<*>) = wrap(playlistDao.observePlaylists(SimpleSQLiteQuery("$PLAYLISTS ORDER BY ${order(sortInfo, "name")}")))

    /**
     * Counts in memory: it takes the first list the playlists flow emits and returns its size.
     */
    suspend fun countPlaylists() = playlistDao.observePlaylists().first().size

    suspend fun insertPlaylist(playlist: Album) = playlistDao.insertSong(playlist)

    suspend fun updatePlaylist(playlist: Album) = updatePlaylistSuspend(this, playlist)

    suspend fun deletePlaylists(playlists: List<Album>) = deletePlaylistsSuspend(this, playlists)

    suspend fun getPlaylistById(id: String) = getPlaylistByIdSuspend(this, id)

    /** A catalogue playlist's songs, every page of it as the online client gives them, as library songs. */
    fun downloadsFor(playlistId: String) = wrap(flow {
        // getOrThrow makes a failed browse throw inside the flow, so whoever collects it,
        // including wrap's fetch, gets the exception.
        val items = YouTube.browseAll(BrowseEndpoint(playlistId, pageType = BrowseEndpoint.PAGE_TYPE_PLAYLIST)).getOrThrow()
        // Only SongItem entries are kept, each built here as a library row but not inserted. A
        // missing duration gives 0 and the last thumbnail's url is used. The subtitle, if any,
        // becomes the single artist, with its text as both id and name.
        emit(items.filterIsInstance<SongItem>().map { item ->
            val song = SongEntity2(item.videoId, item.title, item.duration ?: 0, item.thumbnails.lastOrNull()?.url, null, null, false, 0, false, 0, LocalDateTime.now(), LocalDateTime.now())
            MediaItemViewModel(song, listOfNotNull(item.subtitle).map { SongArtist(it, it) })
        })
    })

    suspend fun getPlaylistDetail(id: String): AlbumDetail? = playlistDao.findByName(id)

    /** Adds songs at the end of a playlist. */
    suspend fun addSongs(playlistId: String, songIds: List<String>) {
        // New positions start at the size of the list that getSongsFrom(playlistId, 0) returns.
        // With 3 rows, two new ids get positions 3 and 4.
        val start = playlistDao.getSongsFrom(playlistId, 0).size
        playlistDao.insertAll(ArrayList(songIds.mapIndexed { index, songId -> PlaylistSong(position = start + index, playlistId = playlistId, songId = songId) }))
    }

    /** Moves the song at one position to another, shifting the songs between. */
    suspend fun moveSong(playlistId: String, from: Int, to: Int) {
        val rows = playlistDao.getSongsFrom(playlistId, 0).toMutableList()
        // Removes, then inserts: for [A, B, C, D], moving from 0 to 2 gives [B, C, A, D]. An index
        // outside the list throws IndexOutOfBoundsException before anything is written.
        rows.add(to, rows.removeAt(from))
        // Every row is rewritten with its list index, so positions come out as 0, 1, 2 and so on,
        // whatever they were before.
        playlistDao.updateAll(ArrayList(rows.mapIndexed { index, row -> row.copy(position = index) }))
    }

    suspend fun removeSong(playlistId: String, position: Int) {
        playlistDao.removeSongAt(playlistId, position)
        playlistDao.renewSongPositions(playlistId, position)
    }

    // Search history

    suspend fun saveSearchHistory(query: String) {
        searchHistoryDao.insert(SearchHistoryItem(query))
    }

    suspend fun getHistory(): List<SearchHistoryItem> = searchHistoryDao.getAll()

    suspend fun getSuggestionsFor(query: String): List<SearchHistoryItem> = searchHistoryDao.searchByQuery(query)

    suspend fun deleteSearchHistory(query: String) = deleteSearchHistorySuspend(this, query)

    suspend fun clearSearchHistory() {
        searchHistoryDao.deleteAll()
    }

    // Lyrics and downloads

    suspend fun saveLyrics(lyrics: LyricsRequest) = lyricsDao.upsert(lyrics)

    /** Saves lyrics edited by hand, in place of any the song had. */
    suspend fun insertRequest(lyrics: LyricsRequest) = saveLyrics(lyrics)

    suspend fun getDownload(id: Long): DownloadEntity? = downloadDao.getById(id)

    suspend fun saveDownload(download: DownloadEntity) {
        downloadDao.insert(download)
    }

    suspend fun deleteDownload(id: Long) {
        downloadDao.deleteById(id)
    }

    /** The lyrics kept for each media id. */
    inner class LyricsStore {
        /**
         * An inner class, so it reaches this repository's lyricsDao. The null-tolerant byMediaId
         * extension calls this member.
         */
        fun byMediaId(mediaId: String) = lyricsDao.observeByKey(mediaId)
    }

    /** Local search over one kind of library item. */
    class Search<T>(private val query: (String) -> Flow<List<T>>) {
        fun search(text: String) = query(text)

        /**
         * Runs the same query as search.
         */
        fun searchForAll(text: String) = query(text)
    }

    companion object {
        /**
         * Each artist row gains songCount from a subquery over song_artist_map. Callers append
         * WHERE or ORDER BY, and order can sort on songCount.
         */
        const val ARTISTS = "SELECT *, (SELECT COUNT(*) FROM song_artist_map WHERE artistId = artist.id) AS songCount FROM artist"
        const val PLAYLISTS = "SELECT *, (SELECT COUNT(*) FROM playlist_song_map WHERE playlistId = playlist.id) AS songCount FROM playlist"

        /** The ORDER BY of a list for a sort: by name, by song count, or by creation date. */
        fun order(sortInfo: SortInfo<*>, name: String): String {
            // The sort type's text is normalised by dropping underscores and upper-casing, so
            // SONG_COUNT becomes SONGCOUNT and sorts by songCount. Any type other than the two
            // matched, such as CREATE_DATE, sorts by createDate.
            val key = when (sortInfo.type.toString().replace("_", "").uppercase()) {
                "NAME" -> "$name COLLATE NOCASE"
                "SONGCOUNT" -> "songCount"
                else -> "createDate"
            }
            // A descending name sort on albums gives "title COLLATE NOCASE DESC".
            return key + if (sortInfo.isDescending) " DESC" else " ASC"
        }
    }
}
