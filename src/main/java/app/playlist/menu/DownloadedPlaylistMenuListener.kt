/*
 * Supplies menu actions over the downloaded songs. getMediaMetadata ignores the passed playlists
 * and turns every downloaded song, loaded in default order, into media metadata.
 */
package app.playlist.menu

import androidx.fragment.app.Fragment
import app.playlist.repository.PlaylistRepository
import app.song.model.AlbumDetail
import app.song.sort.SongSortOrder
import android.support.v4.media.MediaMetadataCompat

class DownloadedPlaylistMenuListener(override val fragment: Fragment) : BaseMenuListener<AlbumDetail>(fragment) {

    /**
     * Built once, on first use, from the fragment's activity. requireActivity throws if the
     * fragment is not attached at that moment.
     */
    internal val lazyRepository = lazy { PlaylistRepository(fragment.requireActivity()) }

    override suspend fun getMediaMetadata(playlists: List<AlbumDetail>): List<MediaMetadataCompat> {
        return mutableListOf<MediaMetadataCompat>().apply {
            lazyRepository.value.getDownloadedSongs(SongSortOrder.DEFAULT).songs.load().map { it.toMetadata() }.run { addAll(this) }
        }
    }

}
