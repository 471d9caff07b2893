package app.song.repos

import app.song.model.AlbumItem
import app.song.model.MediaItemViewModel

/**
 * Each album is handled in turn; a failure partway leaves earlier albums already processed.
 */
suspend fun deleteAlbumsSuspend(repository: SongRepository, items: List<AlbumItem>) {
    items.forEach {
        // Songs are read before the album is deleted so they can be saved back afterwards.
        val mediaItems = repository.songDao2.getSongs(it.album.id)
            .map { song -> MediaItemViewModel(song.song, song.artists, null, song.thumbnailUrl) }

        repository.songDao.delete(it.album)
        repository.saveMediaItems(mediaItems = mediaItems)

        val dao = repository.albumDao
        // Only artists for which the DAO call returns 0 are passed on to updateAlbums
        val artists = it.artists.mapNotNull { artist ->
            val deleted = dao.deleteAlbum(artist.id).toLong()
            if (deleted == 0L) artist else null
        }

        // This runs once per album, even when the filtered artist list is empty.
        dao.updateAlbums(artists)
    }
}
