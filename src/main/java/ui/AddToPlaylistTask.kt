package ui

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.model.MediaItem
import app.model.SongItem
import app.song.LyricsRequest
import app.song.model.Album
import com.google.android.material.snackbar.Snackbar
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import yt.music.player.app.mp3.lyrics.app.R

/**
 * The coroutine body of adding an online item to a playlist: the item's song goes into the library
 * (unless it is there already) and at the end of [playlist], and a snackbar in [layout] says so.
 */
class AddToPlaylistTask(
    val navigator: Navigator,
    val playlist: Album,
    val mediaItem: MediaItem,
    val layout: CoordinatorLayout,
    completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Starts addToPlaylist on the given continuation with no dispatcher interception; it returns
     * COROUTINE_SUSPENDED when the body suspends, or the body's result otherwise.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::addToPlaylist.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun addToPlaylist() {
        val repository = Navigator.getRepository(navigator)
        val id = mediaItem.id
        // Only a song missing from the library is stored, so one already there keeps its row as it
        // is.
        if (repository.getSong(id) == null) {
            // The catalogue's subtitle of a song row names its artist.
            val song = LyricsRequest(id, mediaItem.title, listOfNotNull(mediaItem.subtitle).map { LyricsRequest.Artist(it) },
                (mediaItem as? SongItem)?.duration ?: 0)
            repository.addSong(listOf(repository.getSongEntity(song)))
        }
        // Runs whether or not the song was new, and always after the song is in the library.
        repository.addSongs(playlist.id, listOf(id))
        // A Snackbar is a view, so it is made and shown on the main thread.
        withContext(Dispatchers.Main) {
            Snackbar.make(layout, layout.context.getString(R.string.snackbar_added_to_playlist, playlist.name), Snackbar.LENGTH_SHORT).show()
        }
    }
}
