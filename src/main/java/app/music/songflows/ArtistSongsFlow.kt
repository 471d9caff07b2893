/*
 * Wraps a song-list flow so that each list it emits reaches the collector with a SongHeader row in
 * front. The header count comes from a repository lookup for the artist, not from the list itself.
 * Collecting ArtistSongsFlow hands upstream an ArtistSongsCollector, which does the lookup and
 * builds the list on every emission.
 */
package app.music.songflows

import app.song.model.MediaItem
import app.song.model.SongHeader
import app.song.sort.SongSortSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ArtistSongsFlow(
    val upstream: Flow<List<MediaItem>>,
    val viewModel: SongsViewModel,
    val artistId: String
) : Flow<List<MediaItem>> {

    override suspend fun collect(collector: FlowCollector<List<MediaItem>>) {
        upstream.collect(ArtistSongsCollector(collector, viewModel, artistId))
    }

    class ArtistSongsCollector(
        val downstream: FlowCollector<List<MediaItem>>,
        val viewModel: SongsViewModel,
        val artistId: String
    ) : FlowCollector<List<MediaItem>> {

        override suspend fun emit(value: List<MediaItem>) {
            // The count is queried again for each emission, on the IO dispatcher, and may differ
            // from value.size. For example, three songs still produce a four-item list.
            val count = withContext(Dispatchers.IO) {
                viewModel.repository.getArtistSongCount(artistId)
            }
            // The header row goes before the songs
            downstream.emit(
                listOf(
                    SongHeader(
                        count,
                        SongSortSettings.currentSortInfo()
                    )
                ) + value
            )
        }
    }
}
