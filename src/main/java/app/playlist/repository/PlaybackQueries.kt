package app.playlist.repository

import app.song.model.FormatEntity
import app.song.model.LyricsRequest
import app.song.model.MediaItemViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** A query of the playing item's rows; with no media id it gives null. */
class ItemQuery<T>(private val flow: Flow<T?>) {
    /**
     * Returns itself, for callers that read query.
     */
    val query: ItemQuery<T> get() = this

    /**
     * The same flow on every call; a null media id was turned into a flow of a single null.
     */
    fun asFlow(): Flow<T?> = flow
}

/** The song with its artists and album, by media id. */
@Suppress("UNCHECKED_CAST")
fun PlaylistRepository.detailsQuery(mediaId: String?) =
    ItemQuery(if (mediaId == null) flowOf(null) else songDao2.observeByKey(mediaId) as Flow<MediaItemViewModel?>)

/** The stream format kept for a media id. */
fun PlaylistRepository.artistQuery(mediaId: String?) =
    ItemQuery<FormatEntity>(if (mediaId == null) flowOf(null) else formatOf(mediaId))

/** The lyrics kept for a media id; none without one. */
fun PlaylistRepository.LyricsStore.byMediaId(mediaId: String?): Flow<LyricsRequest?> =
    if (mediaId == null) flowOf(null) else byMediaId(mediaId)
