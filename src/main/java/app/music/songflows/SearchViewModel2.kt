/*
 * Exposes search results driven by two state holders, the query and the filter. Each change to
 * either one pairs them again, and flatMapLatest drops the search still running for the previous
 * pair. An empty query gives an empty list. ALL merges four match flows through MatchCombiner, and
 * each other filter reads a single repository search.
 */
package app.music.songflows

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import app.playlist.repository.PlaylistRepository
import app.song.repos.AlbumMatchFlow
import app.song.repos.ArtistMatchFlow
import app.song.repos.MatchCombiner
import app.song.repos.PlaylistMatchFlow
import app.song.repos.SongMatchFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flatMapLatest
import state.StateHolder

class SearchViewModel2(application: Application) : AndroidViewModel(application) {
    val repository = PlaylistRepository(application)

    enum class SearchFilter {
        ALL, SONG, ALBUM, ARTIST, PLAYLIST
    }

    /**
     * The query starts empty, so the first value of results is an empty list.
     */
    val query = StateHolder("")
    val filter = StateHolder(SearchFilter.ALL)

    // The search runs again whenever the query or the filter changes.
    val results = query.asFlow().combine(filter.asFlow()) { q, f ->
        Pair(q, f)
    }.flatMapLatest { (q, f) ->
        if (q.isEmpty()) flowOf(emptyList())
        else when (f) {
            SearchFilter.ALL -> {
                // combine emits only after all four flows have produced a value, and then again
                // whenever any one of them changes.
                combine(
                    SongMatchFlow(repository.songs.searchForAll(q), repository),
                    ArtistMatchFlow(repository.artists.searchForAll(q), repository),
                    AlbumMatchFlow(repository.albums.searchForAll(q), repository),
                    PlaylistMatchFlow(repository.playlists.searchForAll(q), repository),
                    transform = MatchCombiner()
                )
            }

            // Unlike ALL, the single-category filters call search rather than searchForAll, and
            // use its flow directly.
            SearchFilter.SONG -> {
                repository.songs.search(q)
            }

            SearchFilter.ALBUM -> {
                repository.albums.search(q)
            }

            SearchFilter.ARTIST -> {
                repository.artists.search(q)
            }

            SearchFilter.PLAYLIST -> {
                repository.playlists.search(q)
            }
        }
    }


}
