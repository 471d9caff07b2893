/*
 * Forwards the repository's downloaded-songs flow for the given SongSortInfo straight into a
 * collector. emitAll suspends until that flow completes.
 */
package app.music.songflows

import app.song.model.MediaItem
import app.song.sort.SongSortInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DownloadedSongsFlatMap(val viewModel: SongsViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<List<MediaItem>>,
        songQuery: SongSortInfo
    ) {
        viewModel.repository.downloadedSongs(songQuery).flow.let { flow ->
            collector.emitAll(flow)
        }
    }
}
