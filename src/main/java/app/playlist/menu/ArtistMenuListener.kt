/*
 * Turns per-artist menu choices into playback and library actions. Queue and play-next wrap the
 * single artist in a list and pass it to the base class's snackbar helpers, which call back into
 * getMediaMetadata to expand each artist into its songs. Playlist adds, metadata expansion and
 * refetch share one lazily built PlaylistRepository, so the fragment must be attached when any of
 * them first runs.
 */
package app.playlist.menu

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.ads.qr0
import app.song.model.ArtistListItem
import android.support.v4.media.MediaMetadataCompat
import app.song.sort.ArtistSort
import app.playlist.repository.PlaylistRepository
import app.dialog.edit.EditArtistDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import yt.music.player.app.mp3.lyrics.app.R

class ArtistMenuListener(override val fragment: Fragment) :
    BaseMenuListener<ArtistListItem>(fragment),
    ArtistMenuActions {

    /**
     * Lazy, so requireContext and the repository are only touched when an action first needs them,
     * not when the listener is constructed.
     */
    private val repository = lazy { PlaylistRepository(fragment.requireContext()) }

    fun showAddedToQueueSnackbar(artists: List<ArtistListItem>) {
        // The artist count is passed twice: once to choose the plural form and once as the number
        // filled into the text.
        val text = context.resources.getQuantityString(
            R.plurals.snackbar_artist_added_to_queue,
            artists.size,
            artists.size,
        )
        addToQueueWithSnackbar(text, artists)
    }

    fun showPlayNextSnackbar(artists: List<ArtistListItem>) {
        val text = context.resources.getQuantityString(
            R.plurals.snackbar_artist_play_next,
            artists.size,
            artists.size,
        )
        playNextWithSnackbar(text, artists)
    }

    override fun addToPlaylist(artist: ArtistListItem) {
        val artists = listOf(artist)
        // The lambda runs only after the user picks a playlist; each artist's songs are fetched
        // sorted by song count and inserted in a single call.
        showPlaylistPicker { playlist ->
            val items = artists.flatMap {
                repository.value.getArtistRequest(it.artist.id, ArtistSort.SongCount).artistMediaItems()
            }
            repository.value.insertEntries(playlist, items)
        }
    }

    /**
     * Artist order is kept: all songs of the first artist come before those of the second, and
     * conversion to metadata happens after flattening.
     */
    override suspend fun getMediaMetadata(items: List<ArtistListItem>): List<MediaMetadataCompat> =
        items.flatMap { artistListItem ->
            val request = repository.value.getArtistRequest(artistListItem.artist.id, ArtistSort.SongCount)
            request.artistMediaItems()
        }.map { it.toMetadata() }

    override fun showArtistDetails(artist: ArtistListItem) {
        val dialog = EditArtistDialog()
        // The artist is passed as a fragment argument under the "artist" key, and the child
        // fragment manager ties the dialog to this fragment.
        dialog.arguments = bundleOf("artist" to artist.artist)
        dialog.show(fragment.childFragmentManager, null)
    }

    override fun playNext(artist: ArtistListItem) {
        showPlayNextSnackbar(listOf(artist))
    }

    override fun refetch(artist: ArtistListItem) {
        // Launched on GlobalScope, so the refetch keeps running if the fragment goes away.
        GlobalScope.launch(qr0.o(context)) {
            repository.value.refetchArtistsData(listOf(artist).map { it.artist })
        }
    }

    override fun addToQueue(artist: ArtistListItem) {
        showAddedToQueueSnackbar(listOf(artist))
    }
}
