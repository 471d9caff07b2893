package app.playlist.menu

import android.support.v4.media.MediaMetadataCompat
import android.view.View
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.dialog.edit.ChoosePlaylistDialog
import app.dialog.edit.EditPlaylistDialog
import app.models.ListWrapper
import app.playlist.repository.PlaylistRepository
import app.prefs2.CrashHandler
import app.song.model.Album
import app.song.model.AlbumDetail
import app.song.model.ArtistListItem
import app.song.model.MediaItemViewModel
import app.song.model.SmartPlaylistItem
import app.song.model.SongArtist
import app.song.model.copy
import app.song.repos.downloadPlaylistsSuspend
import app.song.sort.ArtistSort
import app.song.sort.SongSort
import app.youtube.model.CardHeader
import com.bratetra.innertube.YouTube
import com.bratetra.innertube.models.BrowseEndpoint
import com.bratetra.music.playback.QueueActions.Companion.toMediaItem
import com.bratetra.music.ui.activities.MainActivity
import com.bratetra.music.ui.fragments.dialogs.EditSongDialog
import com.google.android.exoplayer2.MediaItem
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import media.MediaControllerProvider
import sort.SongSortType
import sort.SortInfo
import status.StatusRepositoryImpl
import yt.music.player.app.mp3.lyrics.app.R

/**
 * Receives the row actions of a library list: the menus of its songs and playlists. On a
 * playlist's songs ([playlistId] set) songs can also be moved and removed.
 */
open class PlaylistMenuListener @JvmOverloads constructor(@JvmField val fragment: Fragment, @JvmField val playlistId: String? = null) {
    /**
     * Lazy because requireContext throws until the fragment is attached; the first use must come
     * after that.
     */
    val repository by lazy { PlaylistRepository(fragment.requireContext()) }

    private fun launch(block: suspend () -> Unit) {
        // Work is launched in the fragment's lifecycle scope, so anything still pending when the
        // fragment is destroyed is cancelled.
        fragment.lifecycleScope.launch(CrashHandler(fragment.requireContext())) { block() }
    }

    private fun popup(anchor: View, menuRes: Int, onItem: (Int) -> Unit) = PopupMenu(anchor.context, anchor).apply {
        inflate(menuRes)
        // Remove-from-playlist applies only to a playlist's songs, so it is hidden elsewhere.
        // Menus without the item are left untouched.
        menu.findItem(R.id.action_remove_from_playlist)?.isVisible = playlistId != null
        setOnMenuItemClickListener { onItem(it.itemId); true }
        show()
    }

    /** Opens the picker; the picked playlist gets [add]. */
    private fun pickPlaylist(add: suspend (Album) -> Unit) {
        // The add runs after the pick, in this listener's scope rather than the dialog's.
        ChoosePlaylistDialog { playlist -> launch { add(playlist) } }.show(fragment.childFragmentManager, null)
    }

    fun showSongMenu(anchor: View, song: MediaItemViewModel) = popup(anchor, R.menu.menu_song) {
        when (it) {
            // Both !! need playlistId set and the song's position present; the visibility rule
            // above offers this item only when playlistId is set.
            R.id.action_remove_from_playlist -> launch { repository.removeSong(playlistId!!, song.position!!) }
            R.id.action_add_to_playlist -> PlaylistMenuController(fragment).showPlaylistDialog(arrayListOf(song))
            R.id.action_edit -> EditSongDialog.of(song).show(fragment.childFragmentManager, null)
        }
    }

    fun showArtistMenu(anchor: View, artist: ArtistListItem) = popup(anchor, R.menu.menu_artist) {
        val actions = ArtistMenuListener(fragment)
        when (it) {
            R.id.action_play_next -> actions.playNext(artist)
            R.id.action_add_to_queue -> actions.addToQueue(artist)
            R.id.action_add_to_playlist -> actions.addToPlaylist(artist)
            R.id.action_edit -> actions.showArtistDetails(artist)
            R.id.action_refetch -> actions.refetch(artist)
        }
    }

    /** Plays the list's [songs] as the queue, from [song] on, and shows the player. */
    fun playSongs(songs: List<MediaItemViewModel>, song: MediaItemViewModel) {
        // indexOf gives the first equal song, so a duplicate plays from its first occurrence.
        // Playback starts at 0 ms. With no bound service nothing is queued, but the player is
        // still shown.
        MediaControllerProvider.serviceBinder?.connection?.playQueue(StatusRepositoryImpl(null, ArrayList(songs.map { it.toMediaItem() }), songs.indexOf(song), 0L), true)
        (fragment.activity as? MainActivity)?.showPlayer()
    }

    /** Moves a song of the playlist from one position to another. */
    fun moveSong(from: Int, to: Int) = launch { repository.moveSong(playlistId!!, from, to) }

    fun showPlaylistMenu(anchor: View, playlist: AlbumDetail) = popup(anchor, R.menu.menu_playlist) {
        val items = listOf(playlist)
        when (it) {
            R.id.action_add_to_playlist -> pickPlaylist { target -> PlaylistAddToPlaylistContinuation(this, items).invokeSuspend(target) }
            R.id.action_rename -> EditPlaylistDialog().apply { arguments = bundleOf("playlist" to playlist.album) }.show(fragment.childFragmentManager, null)
            R.id.action_delete -> launch { PlaylistDeleteContinuation(this, items).invokeSuspend() }
            R.id.action_download -> launch { PlaylistDownloadContinuation(this, items).invokeSuspend() }
        }
    }

    /** The menu of the liked or downloaded songs row: its actions take every song of that list. */
    fun showSmartPlaylistMenu(anchor: View, item: SmartPlaylistItem) = popup(anchor, R.menu.menu_smart_playlist) {
        // Any smart playlist other than "liked" is handled as the downloaded list.
        val liked = if (item.id == "liked") LikedPlaylistMenuListener(fragment) else null
        val downloaded = DownloadedPlaylistMenuListener(fragment)
        val actions: BaseMenuListener<AlbumDetail> = liked ?: downloaded
        when (it) {
            R.id.action_play_next -> actions.playNextWithSnackbar(fragment.getString(R.string.snackbar_list_play_next, item.title), emptyList())
            R.id.action_add_to_queue -> actions.addToQueueWithSnackbar(fragment.getString(R.string.snackbar_list_added_to_queue, item.title), emptyList())
            R.id.action_add_to_playlist -> actions.showPlaylistPicker { playlist ->
                if (liked != null) LikedAddToPlaylistContinuation(liked).invokeSuspend(playlist) else DownloadedPlaylistAddAction(downloaded)(playlist)
            }
            // Download is offered only for the liked list; the visibility set below hides it
            // elsewhere, and a click from another list does nothing.
            R.id.action_download -> if (liked != null) launch { LikedDownloadContinuation(liked).invokeSuspend() }
        }
    }.apply { menu.findItem(R.id.action_download).isVisible = item.id == "liked" }

    companion object {
        /**
         * Static accessor for Java callers.
         */
        @JvmStatic
        fun getRepository(listener: PlaylistMenuListener) = listener.repository
    }
}

/** A library song as the player's item: its id is both media id and the uri the stream step resolves. */
fun MediaItemViewModel.toMediaItem(): MediaItem = toMetadata().toMediaItem()

/** Adds the songs of the given playlists, in order, at the end of a playlist. */
suspend fun PlaylistRepository.addToPlaylist(playlist: Album, items: List<AlbumDetail>) {
    // Each source is read once (its first emission) and appended after the previous one, so the
    // source order and the song order within each source are kept.
    items.forEach { source -> addSongs(playlist.id, playlistSongs(source.album.id).flow.first().map { it.song.id }) }
}

/** Saves the songs of the catalogue playlists among [items] into the library. */
suspend fun downloadPlaylists(repository: PlaylistRepository, items: List<AlbumDetail>) = downloadPlaylistsSuspend(repository, items)

/** Deletes playlists with their songs lists. */
suspend fun deletePlaylists(repository: PlaylistRepository, albums: List<Album>) = repository.deletePlaylists(albums)

/** A library song as a media-session metadata item, the form the session's queue actions read. */
fun MediaItemViewModel.toMetadata(): MediaMetadataCompat = MediaMetadataCompat.Builder()
    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song.id).putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.title)
    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artists.joinToString { it.name })
    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, song.duration * 1000L).build()

/** The songs of an artist, newest first; [sort] is the artist list's key and doesn't order them. */
fun PlaylistRepository.getArtistRequest(artistId: String, sort: ArtistSort) = artistSongs(artistId, SortInfo(SongSortType.CREATE_DATE, true))

/**
 * Only the flow's first emission is read. Each row is cast, and a row of another type throws
 * ClassCastException.
 */
suspend fun ListWrapper<String, MediaItemViewModel>.artistMediaItems(): List<MediaItemViewModel> = flow.first().map { it as MediaItemViewModel }

/** Adds the songs, in order, at the end of the playlist. */
suspend fun PlaylistRepository.insertEntries(playlist: Album, items: List<MediaItemViewModel>) = addSongs(playlist.id, items.map { it.song.id })

/** Reads each artist's page again and keeps its name and picture as the catalogue now gives them. */
suspend fun PlaylistRepository.refetchArtistsData(artists: List<SongArtist>) = artists.forEach { artist ->
    val header = YouTube.browse(BrowseEndpoint(artist.id, pageType = BrowseEndpoint.PAGE_TYPE_ARTIST)).getOrNull()
        ?.items?.filterIsInstance<CardHeader>()?.firstOrNull() ?: return@forEach
    // An artist whose page fails to load or has no header is skipped unchanged. With no thumbnails
    // the old picture stays, and the update time becomes now.
    updateArtist(artist.copy(name = header.title, thumbnailUrl = header.thumbnails.lastOrNull()?.url ?: artist.thumbnailUrl, lastUpdateTime = LocalDateTime.now()))
}

/** A song list that a menu reads once, when its action runs. */
class SongsRequest(@JvmField val songs: ListWrapper<String, MediaItemViewModel>)

/**
 * A one-shot read: the list as it stands now, without later updates.
 */
suspend fun ListWrapper<String, MediaItemViewModel>.load(): List<MediaItemViewModel> = artistMediaItems()

fun PlaylistRepository.getLikedSongs(sort: SortInfo<SongSortType>) = SongsRequest(likedSongs(sort))

fun PlaylistRepository.getDownloadedSongs(sort: SortInfo<SongSortType>) = SongsRequest(downloadedSongs(sort))

/** The downloaded songs, in the song lists' default order; [sort] is the artist list's key and doesn't order them. */
fun PlaylistRepository.getRequest(sort: ArtistSort) = downloadedSongs(SongSort.defaultSortInfo())

/** Adds the songs, in order, at the end of the playlist. */
@JvmName("addSongsToPlaylist")
suspend fun PlaylistRepository.addToPlaylist(playlist: Album, songs: List<MediaItemViewModel>) = insertEntries(playlist, songs)

/**
 * The song's id, the same value the player uses as media id.
 */
val MediaItemViewModel.id: String get() = song.id

/** Marks the library's songs with these ids as downloaded (download state 3, the downloaded list's filter). */
suspend fun PlaylistRepository.downloadSongs(ids: List<String>) = ids.mapNotNull { getSong(it)?.song }.forEach {
    // Ids not in the library are dropped by the mapNotNull above; each song's modify date is set
    // to now.
    songDao2.updateSong(it.copy(downloadState = 3, modifyDate = LocalDateTime.now()))
}
