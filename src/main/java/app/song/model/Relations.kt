package app.song.model

/** A song with its artists, its album and, in a playlist, its position. */
data class MediaItemViewModel(
    @JvmField val song: SongEntity2,
    @JvmField val artists: List<SongArtist>,
    @JvmField val album: AlbumEntity? = null,
    @JvmField val position: Int? = null
) : SongItem() {
    /**
     * Keyed by song id, so the same song twice in one list would give two rows one key.
     */
    override fun getType(): String = song.id
}

/** An album with its artists. */
data class AlbumItem(
    @JvmField val album: AlbumEntity,
    @JvmField val artists: List<SongArtist>
) : MediaItem() {
    /**
     * Keyed by album id alone; the artists may change without changing the key.
     */
    override fun getType(): String = album.id
}

/** An artist with the number of its songs. */
data class ArtistListItem(
    @JvmField val artist: SongArtist,
    @JvmField val songCount: Int
) : MediaItem() {
    override fun getType(): String = artist.id
}

/** A playlist with its song count and the thumbnails of its first songs. */
data class AlbumDetail(
    @JvmField val album: Album,
    @JvmField val songCount: Int,
    @JvmField val thumbnails: List<String>
) : MediaItem() {
    /**
     * Song count and thumbnail changes keep the key.
     */
    override fun getType(): String = album.id
}
