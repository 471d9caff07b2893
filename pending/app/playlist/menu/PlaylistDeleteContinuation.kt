package app.playlist.menu

import app.song.model.Album
import app.song.model.AlbumDetail
import com.google.android.gms.internal.ads.u80
import kotlinx.coroutines.Dispatchers

class PlaylistDeleteContinuation(private val listener: PlaylistMenuListener, private val items: List<AlbumDetail>) {

    suspend fun invokeSuspend() {

        val repository = PlaylistMenuListener.getRepository(listener)
        // Collects each item's id so the delete takes plain albums.
        val albums = mutableListOf<Album>().apply {
            items.forEach { add(it.id) }
        }
        // The delete runs on the IO dispatcher so storage work stays off the caller's thread.
        u80.k(Dispatchers.IO) {
            deletePlaylists(repository, albums)
        }
    }
}
