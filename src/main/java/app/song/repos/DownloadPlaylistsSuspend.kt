/*
 * Takes only the downloaded albums, fetches their download lists, keeps the first song for each
 * song id, and saves those songs.
 */
package app.song.repos

import app.song.model.AlbumDetail

suspend fun downloadPlaylistsSuspend(repository: SongRepository, playlists: List<AlbumDetail>) {
    val all = playlists
        .filter { it.album.isDownloaded() }
        .flatMap { repository.downloadsFor(it.album.id).listFetcher.fetch() }
        .distinctBy { it.song.id }

    repository.saveSongs(all = all.map { it.song })
}
