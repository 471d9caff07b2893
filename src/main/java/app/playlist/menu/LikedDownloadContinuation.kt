/*
 * Loads all liked songs in default order and asks the listener's repository to download them by
 * id.
 */
package app.playlist.menu

import app.song.sort.SongSortOrder

class LikedDownloadContinuation(
    private val listener: LikedPlaylistMenuListener
) {

    // Downloads every liked song.
    suspend fun invokeSuspend() {
        listener.repository.run {
            downloadSongs(getLikedSongs(SongSortOrder.DEFAULT).songs.load().map { it.id })
        }
    }
}
