/*
 * Prepends a SongHeader to each song list the upstream flow emits. Collecting hands upstream a
 * DownloadedSongsCollector, which reads the sort info fresh for every emission.
 */
package app.music.songflows

import app.song.model.MediaItem
import app.song.model.SongHeader
import app.song.sort.SongSortSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DownloadedSongsFlow(
    val upstream: Flow<List<MediaItem>>
) : Flow<List<MediaItem>> {

    override suspend fun collect(collector: FlowCollector<List<MediaItem>>) {
        upstream.collect(DownloadedSongsCollector(collector))
    }

    class DownloadedSongsCollector(
        val downstream: FlowCollector<List<MediaItem>>
    ) : FlowCollector<List<MediaItem>> {

        /**
         * The count is the list's own size, so the header itself is not counted. An empty list
         * still emits a lone header with count 0.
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
