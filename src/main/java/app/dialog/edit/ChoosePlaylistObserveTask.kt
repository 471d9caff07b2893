/*
 * Streams the view model's combined list through a filter that keeps only valid playlists, and
 * submits each filtered list to the dialog's playlist adapter. Because collectLatest is used, a
 * newer list cancels an update still in progress for an older one.
 */
package app.dialog.edit

import app.song.model.AlbumDetail as Playlist
import app.song.model.MediaItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class ChoosePlaylistObserveTask(
    private val fragment: ChoosePlaylistDialog
) {
    suspend fun observe() {
        fragment.apply {
            viewModel.value.combinedFlow.let { flow ->
                PlaylistFilterFlow(flow).collectLatest(
                    ChoosePlaylistUpdateTask(
                        this
                    )::update
                )
            }
        }
    }

    // Keeps only the valid playlists of the source list
    class PlaylistFilterFlow(
        private val source: Flow<List<MediaItem>>
    ) : Flow<List<MediaItem>> by source.map({ list ->
        list.filter { it is Playlist &&  it.album.isValid() }
    })

    /**
     * Wraps submitList so that a method reference can serve as the flow collector.
     */
    class ChoosePlaylistUpdateTask(
        private val fragment: ChoosePlaylistDialog
    ) {
        fun update(
            filteredList: List<MediaItem>
        ) = fragment.playlistAdapter.submitList(filteredList)
    }
}
