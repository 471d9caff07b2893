/*
 * Builds the list flows behind the music screens: playlists, albums, artists and all songs, each
 * re-queried from the repository whenever its sort choice changes. Each sorted stream goes through
 * flatMapLatest, so a new sort cancels the previous repository flow. It then passes through a
 * small wrapper Flow whose collector puts a header item in front of every emitted list. The
 * wrappers are cold, so each collection starts its own upstream subscription and its own
 * repository count queries. The all-songs list also uses combine, so it emits only after the
 * count, duration and song streams have each emitted at least once.
 */
package app.music.songflows

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.playlist.repository.PlaylistRepository
import app.song.model.AlbumHeader
import app.song.model.ArtistHeader
import app.song.model.CountEntry
import app.song.model.DurationEntry
import app.song.model.MediaItem
import app.song.model.SongHeader
import app.song.sort.AlbumSort
import app.song.sort.ArtistSort
import app.song.sort.PlaylistSort
import app.song.sort.SongSort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transformLatest

class SongsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Shared by every flow here; the nested collectors reach it through their view model reference
     * to fetch counts.
     */
    val repository = PlaylistRepository(application)

    /**
     * The cast only retypes the flow for the compiler; generic element types are erased, so it
     * checks nothing element by element at runtime.
     */
    val playlistsFlow = PlaylistSort.observe()
        .flatMapLatest { sortInfo ->
            repository.playlistsFor(sortInfo).getFlow() as Flow<List<MediaItem>>
        }
        .toSongsListFlow(this)

    val albumsFlow = AlbumSort.observe()
        .flatMapLatest { sortInfo ->
            repository.albumsFor(sortInfo)
        }
        .toAlbumListFlow(this)

    val artistsFlow = ArtistSort.observe()
        .flatMapLatest { sortInfo ->
            repository.artistsFor(sortInfo)
        }
        .toArtistListFlow(this)

    // Header, song count and duration entries come first, followed by the sorted songs.
    val allPlaylistsFlow: Flow<List<MediaItem>> = combine(
        repository.songCount()
            .toSongCountFlow(),
        repository.totalDuration()
            .toDurationEntryFlow(),
        SongSort.observe()
            .flatMapLatest { sortInfo ->
                repository.songsFor(sortInfo)
            }
    ) { count, duration, tracks ->

        val header = SongHeader(count.count, SongSort.currentSortInfo())

        // The header precedes the tracks, so track positions in the list are offset by one.
        listOf<MediaItem>(header) + tracks
    }

    /** One artist's songs in the chosen song sort, under a header with their count. */
    fun artistSongs(artistId: String): Flow<List<MediaItem>> = ArtistSongsFlow(
        SongSort.observe().transformLatest { sortInfo -> ArtistSongsFlatMap(this@SongsViewModel, artistId).collect(this, sortInfo) } as Flow<List<MediaItem>>,
        this,
        artistId
    )

    /** The downloaded songs in the chosen song sort, under a header with their count. */
    val downloadedSongsFlow: Flow<List<MediaItem>> = DownloadedSongsFlow(
        SongSort.observe().transformLatest { sortInfo -> DownloadedSongsFlatMap(this@SongsViewModel)(this, sortInfo) }
    )

    /** The liked songs in the chosen song sort, under a header with their count. */
    val likedSongsFlow: Flow<List<MediaItem>> = LikedSongsFlow(
        SongSort.observe().transformLatest { sortInfo -> LikedSongsFlatMap(this@SongsViewModel)(this, sortInfo) }
    )

    /** One playlist's songs in their order, under a header with their count and total duration. */
    fun playlistSongs(playlistId: String): Flow<List<MediaItem>> = PlaylistSongsFlow(repository.playlistSongs(playlistId).flow)

    /**
     * Wraps an upstream list flow so each collect subscribes upstream once, through a new
     * collector bound to the caller's downstream. No state is kept between collections.
     */
    class SongsListFlow(
        private val upstream: Flow<List<MediaItem>>,
        private val viewModel: SongsViewModel
    ) : Flow<List<MediaItem>> {

        class SongsListCollector(
            private val downstream: FlowCollector<List<MediaItem>>,
            private val viewModel: SongsViewModel
        ) : FlowCollector<List<MediaItem>> {
            override suspend fun emit(value: List<MediaItem>) {
                // The count is queried again on every upstream emission instead of being taken
                // from value.size, so the header shows the repository's total.
                val count = viewModel.repository.countPlaylists()
                // The sort info is read when the list arrives, not taken from the value that
                // produced it, so it reflects whatever PlaylistSort reports at that moment.
                val header = AlbumHeader(count, PlaylistSort.currentSortInfo())
                // For example, an upstream list of 3 playlists becomes a 4-item list with the
                // header at index 0, and an empty upstream list still yields a one-item list
                // holding just the header.
                val result = listOf<MediaItem>(header) + value
                // Emitting here suspends until the downstream has handled the list, so a slow
                // consumer also delays the next count query.
                downstream.emit(result)
            }
        }

        override suspend fun collect(collector: FlowCollector<List<MediaItem>>) {
            upstream.collect(SongsListCollector(collector, viewModel))
        }
    }

    private fun Flow<List<MediaItem>>.toSongsListFlow(viewModel: SongsViewModel) : SongsListFlow {
        return SongsListFlow(this, viewModel)
    }

    /**
     * Same shape as SongsListFlow, but the count comes from countAlbums and the sort info from
     * AlbumSort.
     */
    class AlbumListFlow(
        private val upstream: Flow<List<MediaItem>>,
        private val viewModel: SongsViewModel
    ) : Flow<List<MediaItem>> {

        class AlbumListCollector(
            private val downstream: FlowCollector<List<MediaItem>>,
            private val viewModel: SongsViewModel
        ) : FlowCollector<List<MediaItem>> {
            override suspend fun emit(value: List<MediaItem>) {
                // Queried once per emitted album list.
                val count = viewModel.repository.countAlbums()
                val header = AlbumHeader(count, AlbumSort.currentSortInfo())
                val result = listOf<MediaItem>(header) + value
                downstream.emit(result)
            }
        }

        override suspend fun collect(collector: FlowCollector<List<MediaItem>>) {
            upstream.collect(AlbumListCollector(collector, viewModel))
        }
    }

    private fun Flow<List<MediaItem>>.toAlbumListFlow(viewModel: SongsViewModel) : AlbumListFlow {
        return AlbumListFlow(this, viewModel)
    }

    /**
     * Same shape again, with the artist count and an ArtistHeader built from ArtistSort's current
     * sort info.
     */
    class ArtistListFlow(
        private val upstream: Flow<List<MediaItem>>,
        private val viewModel: SongsViewModel
    ) : Flow<List<MediaItem>> {

        class ArtistListCollector(
            private val downstream: FlowCollector<List<MediaItem>>,
            private val viewModel: SongsViewModel
        ) : FlowCollector<List<MediaItem>> {
            override suspend fun emit(value: List<MediaItem>) {
                // Queried once per emitted artist list.
                val count = viewModel.repository.countArtists()
                val header = ArtistHeader(count, ArtistSort.currentSortInfo())
                val result = listOf<MediaItem>(header) + value
                downstream.emit(result)
            }
        }

        override suspend fun collect(collector: FlowCollector<List<MediaItem>>) {
            upstream.collect(ArtistListCollector(collector, viewModel))
        }
    }

    private fun Flow<List<MediaItem>>.toArtistListFlow(viewModel: SongsViewModel) : ArtistListFlow {
        return ArtistListFlow(this, viewModel)
    }

    /**
     * Turns a nullable song count into CountEntry values for the combine in allPlaylistsFlow; that
     * combine stays silent until this flow emits once.
     */
    class SongCountFlow(private val upstream: Flow<Int?>) : Flow<CountEntry> {

        class SongCountCollector(
            private val downstream: FlowCollector<CountEntry>
        ) : FlowCollector<Int?> {
            override suspend fun emit(value: Int?) {
                // A null count becomes zero, so null gives CountEntry(0), and 12 gives
                // CountEntry(12).
                downstream.emit(CountEntry(value ?: 0))
            }
        }

        /**
         * Each collection subscribes upstream once, and every upstream value yields exactly one
         * CountEntry.
         */
        override suspend fun collect(collector: FlowCollector<CountEntry>) {
            upstream.collect(SongCountCollector(collector))
        }
    }

    private fun Flow<Int?>.toSongCountFlow() : SongCountFlow {
        return SongCountFlow(this)
    }

    /**
     * Converts a nullable total duration into DurationEntry values. As a combine input it must
     * also emit once before the all-songs list appears.
     */
    class DurationFlow(private val upstream: Flow<Int?>) : Flow<DurationEntry> {

        class DurationCollector(
            private val downstream: FlowCollector<DurationEntry>
        ) : FlowCollector<Int?> {
            override suspend fun emit(value: Int?) {
                // A null total maps to DurationEntry(0), for example when the repository has no
                // value to report.
                downstream.emit(DurationEntry(value ?: 0))
            }
        }

        override suspend fun collect(collector: FlowCollector<DurationEntry>) {
            // Each collection subscribes upstream once, and every upstream value yields exactly
            // one DurationEntry.
            upstream.collect(DurationCollector(collector))
        }
    }

    private fun Flow<Int?>.toDurationEntryFlow() : DurationFlow {
        return DurationFlow(this)
    }
}
