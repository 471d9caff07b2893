package search

/** The kinds a search can be narrowed to; `value` is the search's `params`. */
object SearchFilters {
    /**
     * Not a data class, so two Filters with the same value are still not equal.
     */
    class Filter(@JvmField val value: String)

    @JvmField val SONGS = Filter("songs")
    @JvmField val VIDEOS = Filter("videos")
    @JvmField val ALBUMS = Filter("albums")
    @JvmField val ARTISTS = Filter("artists")
    @JvmField val COMMUNITY_PLAYLISTS = Filter("community_playlists")
    @JvmField val FEATURED_PLAYLISTS = Filter("featured_playlists")

    /**
     * Holds each filter once, in declaration order.
     */
    @JvmField val ALL = listOf(SONGS, VIDEOS, ALBUMS, ARTISTS, COMMUNITY_PLAYLISTS, FEATURED_PLAYLISTS)
}
