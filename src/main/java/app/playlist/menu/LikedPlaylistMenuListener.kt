/*
 * Supplies menu actions over the liked songs. getMediaMetadata ignores the passed playlists and
 * turns every liked song, loaded in default order, into media metadata.
 */
package app.playlist.menu

import androidx.fragment.app.Fragment
import app.playlist.repository.PlaylistRepository
import app.song.model.AlbumDetail
import app.song.sort.SongSortOrder
import android.support.v4.media.MediaMetadataCompat

class LikedPlaylistMenuListener(override val fragment: Fragment) : BaseMenuListener<AlbumDetail>(fragment) {

    /**
     * LikedAddToPlaylistContinuation and LikedDownloadContinuation read this. It is built once, on
     * first use, from the fragment's activity.
     */
    val repository by lazy { PlaylistRepository(fragment.requireActivity()) }

    override suspend fun getMediaMetadata(playlists: List<AlbumDetail>): List<MediaMetadataCompat> {
        return mutableListOf<MediaMetadataCompat>().apply {
            repository.getLikedSongs(SongSortOrder.DEFAULT).songs.load().map { it.toMetadata() }.run { addAll(this) }
        }
    }

}
