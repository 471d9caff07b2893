package app.music.songflows

import app.song.model.MediaItemViewModel
import com.google.android.gms.internal.ads.ls
import kotlinx.coroutines.flow.FlowCollector

/** Emits the songs of [artistId] for each new upstream value. */
class ArtistSongsFlatMap(
    val source: SongsViewModel,
    val artistId: String
) {
    /**
     * Forwards every emission of the artist query for this value into the collector until that
     * query flow completes or is cancelled.
     */
    suspend fun collect(collector: FlowCollector<Any?>, value: MediaItemViewModel) {
        ls.k(collector, source.repository.artistSongsQuery(artistId, value).asFlow())
    }
}
