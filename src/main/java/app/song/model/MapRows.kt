package app.song.model

/** A row of `song_artist_map`: the artists of a song, in order. */
data class SongEntry(
    @JvmField val songId: String,
    @JvmField val artistId: String,
    @JvmField val position: Int
)

/** A row of `song_album_map`. */
data class SongEntity(
    @JvmField val songId: String,
    @JvmField val albumId: String,
    @JvmField val index: Int? = null
)

/** A row of `album_artist_map`. */
data class SongRecord(
    @JvmField val albumId: String,
    @JvmField val artistId: String,
    @JvmField val order: Int
)

/** A row of `playlist_song_map`; id 0 lets the database choose it. */
data class PlaylistSong(
    @JvmField val id: Int = 0,
    @JvmField val position: Int,
    @JvmField val playlistId: String,
    @JvmField val songId: String
)
