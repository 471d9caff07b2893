/*
 * Turns each list of MediaItemViewModel into a list headed by a PlaylistSongsHeader holding the
 * item count and the total of song durations. Collecting hands upstream a PlaylistSongsCollector
 * that builds and emits this list.
 */
package app.music.songflows

import app.song.model.MediaItem
import app.song.model.MediaItemViewModel
import app.song.model.PlaylistSongsHeader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlaylistSongsFlow(
    val upstream: Flow<List<MediaItemViewModel>>
) : Flow<List<MediaItem>> {

    override suspend fun collect(collector: FlowCollector<List<MediaItem>>) {
        upstream.collect(PlaylistSongsCollector(collector))
    }

    class PlaylistSongsCollector(
        val downstream: FlowCollector<List<MediaItem>>
    ) : FlowCollector<List<MediaItemViewModel>> {

        /**
         * The durations are summed as Long. For example, durations 180 and 200 give a header of
         * (2, 380), and an empty list gets a header of (0, 0).
         */
        override suspend fun emit(value: List<MediaItemViewModel>) {
            // Header with the song count and total duration, then the songs
            val items = listOf(
                PlaylistSongsHeader(
                    value.size,
                    value.sumOf { it.song.duration.toLong() }
                )
            ) + value

            downstream.emit(items)
        }
    }
}
