package app.song.repos

import app.playlist.repository.PlaylistRepository
import app.song.model.MediaItem
import app.song.model.TextHeader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The matches of one kind of library item for a local search, handed on as they change. */
open class MatchFlow(private val upstream: Flow<List<MediaItem>>, @JvmField val repository: PlaylistRepository) : Flow<List<MediaItem>> {
    /**
     * Collects the upstream directly, so each collector starts it anew; nothing is cached or
     * shared.
     */
    override suspend fun collect(collector: FlowCollector<List<MediaItem>>) = upstream.collect(collector)
}

/**
 * The subclasses add nothing; they only tell the kinds apart by type.
 */
class SongMatchFlow(upstream: Flow<List<MediaItem>>, repository: PlaylistRepository) : MatchFlow(upstream, repository)

class ArtistMatchFlow(upstream: Flow<List<MediaItem>>, repository: PlaylistRepository) : MatchFlow(upstream, repository)

class AlbumMatchFlow(upstream: Flow<List<MediaItem>>, repository: PlaylistRepository) : MatchFlow(upstream, repository)

class PlaylistMatchFlow(upstream: Flow<List<MediaItem>>, repository: PlaylistRepository) : MatchFlow(upstream, repository)

/** Joins the four kinds of matches into one list, each non-empty kind under its own title. */
class MatchCombiner : suspend (List<MediaItem>, List<MediaItem>, List<MediaItem>, List<MediaItem>) -> List<MediaItem> {
    /**
     * The order is fixed: songs, artists, albums, playlists. For example, no artists and no albums
     * gives [Songs header, songs…, Playlists header, playlists…]. All four empty gives an empty
     * list.
     */
    override suspend fun invoke(songs: List<MediaItem>, artists: List<MediaItem>, albums: List<MediaItem>, playlists: List<MediaItem>): List<MediaItem> =
        listOf("Songs" to songs, "Artists" to artists, "Albums" to albums, "Playlists" to playlists)
            .filter { it.second.isNotEmpty() }
            .flatMap { (title, items) -> listOf<MediaItem>(TextHeader(title)) + items }
}
