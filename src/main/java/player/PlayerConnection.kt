package player

import android.content.Context
import app.prefs2.MediaItemList
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import status.StatusRepository
import status.StatusRepositoryImpl
import tracks.Track

/** The music service's player as the app drives it: plays a queue, and lists the player's items. */
class PlayerConnection(@JvmField val context: Context, val exoPlayer: ExoPlayer) {
    /**
     * Launched blocks run on the main thread; SupervisorJob keeps one failed launch from
     * cancelling the others.
     */
    @JvmField
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val songs = MutableStateFlow<List<MediaItem>>(emptyList())
    /** The title of the queue playing. */
    val title = MutableStateFlow<String?>(null)

    init {
        exoPlayer.addListener(object : Player.Listener {
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                // Rebuilt on every timeline change, so songs follows additions, removals and moves
                // in the player.
                songs.value = MediaItemList(exoPlayer).toList()
            }
        })
    }

    /** Replaces the player's items by the queue's first status, from its index and position. */
    fun playQueue(queue: StatusRepository, playWhenReady: Boolean) {
        scope.launch {
            // Suspends until the status arrives; the old items keep playing until then and stay if
            // getStatus throws.
            val status = queue.getStatus()
            title.value = status.title
            exoPlayer.setMediaItems(status.items, status.index, status.position)
            // Prepare comes after setMediaItems so the new items are loaded; playWhenReady then
            // starts or holds them.
            exoPlayer.prepare()
            exoPlayer.playWhenReady = playWhenReady
        }
    }

    /** Plays one track on its own. */
    fun play(track: Track, playWhenReady: Boolean) {
        // Starts at index 0, position 0; the null title clears the shown title.
        playQueue(StatusRepositoryImpl(null, arrayListOf(track.mediaItem), 0, 0L), playWhenReady)
    }

    companion object {
        @JvmField
        val companion = Companion
    }
}
