/*
 * Serves as a suspend playlist-insert callback: invoking it fetches the repository's items sorted
 * by song count and inserts them into the chosen playlist.
 */
package app.playlist.menu

import app.song.model.Album
import app.song.sort.ArtistSort

class DownloadedPlaylistAddAction(
    private val menu: DownloadedPlaylistMenuListener
) {
    suspend operator fun invoke(playlist: Album) {
        val repository = menu
            .lazyRepository
            .value
            .getRequest(ArtistSort.SongCount)
            .artistMediaItems()
        menu.lazyRepository.value.insertEntries(playlist, repository)
    }
}
