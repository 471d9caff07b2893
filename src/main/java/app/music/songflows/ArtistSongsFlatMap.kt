package app.music.songflows

import app.song.sort.SongSortInfo
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector

/** Emits the songs of [artistId] for each new upstream value. */
class ArtistSongsFlatMap(
    val source: SongsViewModel,
    val artistId: String
) {
    /**
     * Forwards every emission of the artist query for this value into the collector until that
     * query flow completes or is cancelled.
     */
    suspend fun collect(collector: FlowCollector<Any?>, value: SongSortInfo) {
        collector.emitAll(source.repository.artistSongs(artistId, value).flow)
    }
}
