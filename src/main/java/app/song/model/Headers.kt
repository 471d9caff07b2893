package app.song.model

import sort.SortInfo

/** Artists-list header: the artist count and the active sort. */
data class ArtistHeader(@JvmField val count: Int, @JvmField val sortInfo: SortInfo<*>) : MediaItem() {
    override fun getType(): String = "artist_header"
}

/** Albums-list header: the album count and the active sort. */
data class AlbumHeader(@JvmField val count: Int, @JvmField val sortInfo: SortInfo<*>) : MediaItem() {
    override fun getType(): String = "album_header"
}

/** Genre-list header: the genre count and the active sort. */
data class GenreHeader(@JvmField val count: Int, @JvmField val sortInfo: SortInfo<*>) : MediaItem() {
    override fun getType(): String = "genre_header"
}

/** Header of one playlist's songs: its name and song count. */
data class PlaylistHeader(@JvmField val name: String, @JvmField val songCount: Int) : MediaItem() {
    override fun getType(): String = "playlist_header"
}

/** The number of songs in a list. */
data class CountEntry(@JvmField val value: Int)

/** The total length of a list's songs, in seconds. */
data class DurationEntry(@JvmField val value: Int)

/** A playlist the user made, with its song count. */
data class CustomPlaylistItem(@JvmField val playlist: Album, @JvmField val songCount: Int) : MediaItem() {
    override fun getType(): String = playlist.id
}

/** A playlist the library computes (liked songs, downloaded songs), with its song count. */
data class SmartPlaylistItem(@JvmField val id: String, @JvmField val title: String, @JvmField val songCount: Int) : MediaItem() {
    override fun getType(): String = id
}
