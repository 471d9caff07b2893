package queue

import android.net.Uri
import app.youtube.model.SongItem
import com.bratetra.music.playback.QueueActions.Companion.durationExtras
import com.bratetra.innertube.YouTube
import com.bratetra.innertube.models.WatchEndpoint
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import status.StatusRepository

/**
 * The queue a watch endpoint opens, from the catalogue's `getQueue`: its track alone, or the
 * playlist (or radio) it names, starting at its track when that is in the list.
 */
class EndpointQueue(val endpoint: WatchEndpoint) : StatusRepository {
    /**
     * Reports the queue as complete; fetchItems adds nothing.
     */
    override fun isFinished() = true

    override suspend fun getStatus(): StatusRepository.Status {
        val songs = YouTube.getQueue(endpoint.videoId?.let { listOf(it) }, endpoint.playlistId).getOrThrow()
        // When the track is missing from the list, or there is no track id, the queue starts at 0.
        val index = songs.indexOfFirst { it.videoId == endpoint.videoId }.coerceAtLeast(0)
        // The title is null. toMediaItem turns each duration from seconds into milliseconds, so
        // 215 becomes 215000; a null duration stays null.
        return StatusRepository.Status(null, songs.map { it.toMediaItem() }, index)
    }

    override suspend fun fetchItems(): List<MediaItem> = emptyList()
}

/** A catalogue song as the player's item: its id is both media id and the uri the stream step resolves. */
fun SongItem.toMediaItem(): MediaItem = MediaItem.Builder().setMediaId(videoId).setUri(Uri.parse(videoId))
    .setMediaMetadata(MediaMetadata.Builder().setTitle(title).setArtist(subtitle).setExtras(durationExtras(duration?.let { it * 1000L })).build()).build()
