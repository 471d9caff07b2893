/*
 * Adds the held items to a chosen playlist, using the repository that
 * PlaylistMenuListener.getRepository returns for the listener.
 */
package app.playlist.menu

import app.song.model.Album
import app.song.model.AlbumDetail

class PlaylistAddToPlaylistContinuation(
    private val listener: PlaylistMenuListener,
    private val items: List<AlbumDetail>
) {

    suspend fun invokeSuspend(playlist: Album) {
        PlaylistMenuListener.getRepository(listener).run {
            addToPlaylist(playlist, items)
        }
    }
}
