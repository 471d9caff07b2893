package app.playlist.menu

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import app.song.model.Album
import app.song.model.MediaItemViewModel
import com.bratetra.music.playback.QueueActions
import com.google.android.material.snackbar.Snackbar
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.MediaControllerProvider
import yt.music.player.app.mp3.lyrics.app.R

/**
 * The coroutine body of one of [PlaylistMenuController]'s bulk actions on the selected songs:
 * [run] does the action and returns the message that the snackbar in [layout] then shows.
 */
abstract class SongsTask(
    @JvmField val layout: CoordinatorLayout,
    @JvmField val controller: PlaylistMenuController,
    @JvmField val items: List<*>,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Anything in items that is not a library song is filtered out, so mixed selections act on the
     * songs only.
     */
    val songs get() = items.filterIsInstance<MediaItemViewModel>()
    /**
     * Read on each use, from the controller's view model as it is at that moment.
     */
    val repository get() = controller.viewModel.value

    abstract suspend fun run(): String

    /**
     * Runs the body directly in the given continuation. The result is COROUTINE_SUSPENDED when the
     * body suspends, otherwise its result.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::runAndReport.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun runAndReport() {
        val message = run()
        // The snackbar is built on the main thread because run may finish on another dispatcher.
        // If run throws, no snackbar is shown.
        withContext(Dispatchers.Main) { Snackbar.make(layout, message, Snackbar.LENGTH_SHORT).show() }
    }
}

/** Sends the songs to the end of the player's queue, as the session's add-to-queue action. */
class AddSongsToQueueTask(layout: CoordinatorLayout, controller: PlaylistMenuController, items: List<*>, completion: Continuation<Unit>?) :
    SongsTask(layout, controller, items) {
    override suspend fun run(): String {
        val metadata = songs.map { it.toMetadata() }
        // The media controller is used on the main thread. With no controller nothing is sent, yet
        // the message is still returned.
        withContext(Dispatchers.Main) {
            MediaControllerProvider.mediaController?.transportControls
                ?.sendCustomAction(QueueActions.ACTION_ADD_TO_QUEUE, bundleOf(QueueActions.EXTRA_ITEMS to metadata.toTypedArray()))
        }
        return layout.context.getString(R.string.snackbar_added_to_queue)
    }
}

/** Saves the songs, with their artists and albums, in the library. */
class AddSongsToLibraryTask(layout: CoordinatorLayout, controller: PlaylistMenuController, items: List<*>, completion: Continuation<Unit>?) :
    SongsTask(layout, controller, items) {
    override suspend fun run(): String {
        repository.addSong(songs)
        return layout.context.getString(R.string.snackbar_added_to_library)
    }
}

/** Deletes the songs from the library, and so from its playlists. */
class RemoveSongsTask(layout: CoordinatorLayout, controller: PlaylistMenuController, items: List<*>, completion: Continuation<Unit>?) :
    SongsTask(layout, controller, items) {
    override suspend fun run(): String {
        // Songs are deleted one at a time, so a failure partway leaves the earlier ones deleted
        // and shows no snackbar.
        songs.forEach { repository.songDao2.deleteSong(it.song) }
        return layout.context.getString(R.string.snackbar_removed)
    }
}

/** Adds the songs, in the order given, at the end of the picked playlist. */
class AddSongsToPlaylistTask(controller: PlaylistMenuController, val playlist: Album, items: List<*>, layout: CoordinatorLayout, completion: Continuation<Unit>?) :
    SongsTask(layout, controller, items) {
    override suspend fun run(): String {
        // Positions continue after the playlist's current last song, in the order of items.
        repository.addSongs(playlist.id, songs.map { it.song.id })
        return layout.context.getString(R.string.snackbar_added_to_playlist, playlist.name)
    }
}
