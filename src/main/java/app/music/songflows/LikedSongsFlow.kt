/*
 * Prepends a SongHeader to every song list the upstream flow emits. Collecting hands upstream a
 * LikedSongsCollector, which reads the current sort info anew each time.
 */
package app.music.songflows

import app.song.model.MediaItem
import app.song.model.SongHeader
import app.song.sort.SongSortSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LikedSongsFlow(
    val upstream: Flow<List<MediaItem>>
) : Flow<List<MediaItem>> {

    override suspend fun collect(collector: FlowCollector<List<MediaItem>>) {
        upstream.collect(LikedSongsCollector(collector))
    }

    class LikedSongsCollector(
        val downstream: FlowCollector<List<MediaItem>>
    ) : FlowCollector<List<MediaItem>> {

        /**
         * The header counts only the songs in value, not itself. For example, two songs emit a
         * three-item list whose header holds 2.
         */
        override suspend fun emit(value: List<MediaItem>) {
            // The header row goes before the songs
            downstream.emit(
                listOf(
                    SongHeader(
                        value.size,
                        SongSortSettings.currentSortInfo()
                    )
                ) + value
            )
        }
    }
}
