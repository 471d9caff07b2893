/*
 * For each album, reads its songs as media items, deletes the album, passes those items to
 * saveMediaItems, and then deletes any of the album's artists whose song count is now zero.
 */
package app.song.repos

import app.song.model.AlbumItem
import app.song.model.MediaItemViewModel

suspend fun deleteAlbumsSuspend(repository: SongRepository, items: List<AlbumItem>) {
    items.forEach {
        // The songs are read before the album row is deleted below.
        val mediaItems = repository.songDao2.getSongsByAlbum(it.album.id)
            .map { song -> MediaItemViewModel(song.song, song.artists, null, null) }

        repository.songDao.delete(it.album)
        repository.saveMediaItems(mediaItems = mediaItems)

        val dao = repository.albumDao
        // Artists left with no songs are deleted
        val artists = it.artists.mapNotNull { artist ->
            val deleted = repository.getArtistSongCount(artist.id).toLong()
            if (deleted == 0L) artist else null
        }

        dao.deleteAll(ArrayList(artists.map { artist -> artist.id }))
    }
}
