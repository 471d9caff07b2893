package app.playlist.menu

import app.song.model.AlbumDetail
import com.google.android.gms.internal.ads.u80
import kotlinx.coroutines.Dispatchers

class PlaylistDownloadContinuation(private val listener: PlaylistMenuListener, private val items: List<AlbumDetail>) {

    suspend fun invokeSuspend() {
        PlaylistMenuListener.getRepository(listener).run {
            // Downloads run on the IO dispatcher; this@run passes the repository fetched just
            // above.
            u80.k(Dispatchers.IO) {
                downloadPlaylists(this@run, items)
            }
        }
    }
}
