package app.playlist.menu

import androidx.fragment.app.Fragment
import androidx.media3.common.MediaMetadata
import app.playlist.repository.PlaylistRepository
import app.song.model.AlbumDetail
import app.song.sort.SongSortOrder
import com.google.android.gms.internal.ads.ck0

/**
 * Menu actions for the downloaded-songs playlist; it acts on every downloaded song, not on a
 * chosen selection.
 */
class DownloadedPlaylistMenuListener(private val fragment: Fragment) : BaseMenuListener(fragment) {

    /**
     * Built on first use because requireActivity() throws before the fragment is attached.
     */
    private val lazyRepository = lazy { PlaylistRepository(fragment.requireActivity()) }

    override fun getFragment(): Fragment {
        return fragment
    }

    override suspend fun getMediaMetadata(playlists: List<AlbumDetail>): List<MediaMetadata?> {
        return mutableListOf<MediaMetadata?>().apply {
            // The playlists argument is ignored; the result always holds every downloaded song, in
            // default order.
            lazyRepository.value.getDownloadedSongs(SongSortOrder.DEFAULT).songs.load().map { ck0.p(it) }.run { addAll(this) }
        }
    }

}
