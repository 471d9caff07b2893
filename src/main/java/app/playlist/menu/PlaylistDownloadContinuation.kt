/*
 * Passes the held playlists and the listener's repository to downloadPlaylists on the IO
 * dispatcher.
 */
package app.playlist.menu

import app.song.model.AlbumDetail
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class PlaylistDownloadContinuation(private val listener: PlaylistMenuListener, private val items: List<AlbumDetail>) {

    suspend fun invokeSuspend() {
        PlaylistMenuListener.getRepository(listener).run {
            withContext(Dispatchers.IO) {
                // this@run is the repository. Plain this would be the coroutine scope.
                downloadPlaylists(this@run, items)
            }
        }
    }
}
