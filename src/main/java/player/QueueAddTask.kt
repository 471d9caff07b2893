package player

import app.model.MediaItem
import com.bratetra.innertube.YouTube
import com.bratetra.innertube.models.QueueAddEndpoint
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import queue.toMediaItem

/**
 * The coroutine body of a queue-add endpoint: fetches the track or playlist it names from the
 * catalogue and adds its songs at the end of the player's queue. [mediaItem] is the row tapped.
 */
class QueueAddTask(
    val mediaItem: MediaItem?,
    val endpoint: QueueAddEndpoint,
    val connection: PlayerConnection,
    completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::addToQueue.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun addToQueue() {
        // The track id, when present, goes as a one-item list, and the playlist id may be null. On
        // failure this throws and nothing is added.
        val songs = YouTube.getQueue(endpoint.videoId?.let { listOf(it) }, endpoint.playlistId).getOrThrow()
        // Appended after the existing items, so the item playing does not change.
        connection.exoPlayer.addMediaItems(songs.map { it.toMediaItem() })
    }
}
