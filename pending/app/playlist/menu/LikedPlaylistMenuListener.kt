package app.playlist.menu

import androidx.fragment.app.Fragment
import androidx.media3.common.MediaMetadata
import app.playlist.repository.PlaylistRepository
import app.song.model.AlbumDetail
import app.song.sort.SongSortOrder
import com.google.android.gms.internal.ads.ck0

/**
 * Menu actions for the liked-songs playlist; the shared repository is read by the liked
 * continuations.
 */
class LikedPlaylistMenuListener(private val fragment: Fragment) : BaseMenuListener(fragment) {

    /**
     * Lazy so requireActivity() runs only once the fragment is attached, and one repository is
     * shared.
     */
    val repository by lazy { PlaylistRepository(fragment.requireActivity()) }

    override fun getFragment(): Fragment {
        return fragment
    }

    override suspend fun getMediaMetadata(playlists: List<AlbumDetail>): List<MediaMetadata?> {
        return mutableListOf<MediaMetadata?>().apply {
            // The playlists argument is ignored; every liked song is mapped in default sort order.
            repository.getLikedSongs(SongSortOrder.DEFAULT).songs.load().map { ck0.p(it) }.run { addAll(this) }
        }
    }

}
