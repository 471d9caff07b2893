package app.song.model

import sort.SortInfo

/** Header of the album list: how many albums, and their sort. */
data class AlbumHeader(@JvmField val count: Int, @JvmField val sortInfo: SortInfo<*>) : MediaItem() {
    /**
     * A constant key: count or sort changes keep the row's identity.
     */
    override fun getType(): String = "album_header"
}

/** Header of the artist list: how many artists, and their sort. */
data class ArtistHeader(@JvmField val count: Int, @JvmField val sortInfo: SortInfo<*>) : MediaItem() {
    override fun getType(): String = "artist_header"
}

/** Header of the list of all songs: how many rows, and the sort. */
data class AllSongsHeader(@JvmField val count: Int, @JvmField val sortInfo: SortInfo<*>) : MediaItem() {
    override fun getType(): String = "all_songs_header"
}

/** Row with the number of songs in the library. */
data class CountEntry(@JvmField val count: Int) : MediaItem() {
    override fun getType(): String = "count_entry"
}

/** Row with the total duration of the library's songs. */
data class DurationEntry(@JvmField val duration: Int) : MediaItem() {
    override fun getType(): String = "duration_entry"
}

/** Genre-list header: the genre count and the active sort. */
data class GenreHeader(@JvmField val count: Int, @JvmField val sortInfo: SortInfo<*>) : MediaItem() {
    override fun getType(): String = "genre_header"
}

/** Header of one playlist's songs: their count and total duration in seconds (PlaylistSongsFlow). */
data class PlaylistHeader(@JvmField val songCount: Int, @JvmField val duration: Long) : MediaItem() {
    /**
     * duration is a Long, unlike the Int durations elsewhere.
     */
    override fun getType(): String = "playlist_header"
}

/**
 * Same class under another name; the two are interchangeable.
 */
typealias PlaylistSongsHeader = PlaylistHeader

/** A playlist the user made, with its song count. */
data class CustomPlaylistItem(@JvmField val playlist: Album, @JvmField val songCount: Int) : MediaItem() {
    /**
     * The key is the playlist id, so it must differ from the header constants and from smart
     * playlist ids.
     */
    override fun getType(): String = playlist.id
}

/** A playlist the library computes (liked songs, downloaded songs), with its song count. */
data class SmartPlaylistItem(@JvmField val id: String, @JvmField val title: String, @JvmField val songCount: Int) : MediaItem() {
    /**
     * Smart playlist ids share the key space with user playlist ids.
     */
    override fun getType(): String = id
}
