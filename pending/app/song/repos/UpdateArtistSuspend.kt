package app.song.repos

import app.song.model.SongArtist

suspend fun updateArtistSuspend(repository: SongRepository, artist: SongArtist) {
    // The artist is passed to insert unchanged, and nothing is returned.
    repository.albumDao.insert(artist)
}
