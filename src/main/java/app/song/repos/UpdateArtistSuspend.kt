package app.song.repos

import app.song.model.SongArtist

suspend fun updateArtistSuspend(repository: SongRepository, artist: SongArtist) {
    // The artist row is updated with the edited artist, and nothing is returned.
    repository.albumDao.update(artist)
}
