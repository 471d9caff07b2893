/*
 * Deletes the held playlists. Each item is mapped to its album, then deletePlaylists runs on the
 * IO dispatcher with the listener's repository.
 */
package app.playlist.menu

import app.song.model.Album
import app.song.model.AlbumDetail
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class PlaylistDeleteContinuation(private val listener: PlaylistMenuListener, private val items: List<AlbumDetail>) {

    suspend fun invokeSuspend() {

        val repository = PlaylistMenuListener.getRepository(listener)
        // Collects each item's playlist so the delete takes plain albums.
        val albums = mutableListOf<Album>().apply {
            items.forEach { add(it.album) }
        }
        // Only the delete runs off the caller's thread. The album list is built before the switch.
        withContext(Dispatchers.IO) {
            deletePlaylists(repository, albums)
        }
    }
}
