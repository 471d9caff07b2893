package app.playlist.menu

import app.song.model.Album
import app.song.sort.SongSortOrder

class LikedAddToPlaylistContinuation(
    private val listener: LikedPlaylistMenuListener
) {

    // Adds every liked song to the given playlist.
    suspend fun invokeSuspend(playlist: Album) {
        listener.repository.run {
            // Reloads the liked songs at call time, so the playlist gets the list as it stands
            // then.
            addToPlaylist(playlist, getLikedSongs(SongSortOrder.DEFAULT).songs.load())
        }
    }
}
