package com.bratetra.innertube.models

import kotlinx.serialization.Serializable

/** Something the catalogue can open: a track, a queue, a page, a search, a share. */
abstract class Endpoint : java.io.Serializable

/** Plays a track, optionally within a playlist. */
@Serializable
data class WatchEndpoint(
    val videoId: String? = null,
    val playlistId: String? = null,
    val params: String? = null,
) : Endpoint() {
    /** The form the navigator builds: the index, player params and logging context are not kept. */
    constructor(videoId: String?, playlistId: String?, index: Int?, params: String?, playerParams: String?, loggingContext: String?) :
        this(videoId, playlistId, params)
}

/** Plays a whole playlist or a radio started from it. */
@Serializable
data class WatchPlaylistEndpoint(
    @JvmField val playlistId: String,
    @JvmField val params: String? = null,
) : Endpoint()

/** Opens a catalogue page (album, artist, playlist, or a list of more items). */
@Serializable
data class BrowseEndpoint(
    val browseId: String,
    val params: String? = null,
    val pageType: String? = null,
) : Endpoint() {
    /**
     * Album and playlist pages (a header and their songs) are loaded by the browse screen
     * itself; any other page is paged through the repository.
     */
    fun loadsDirectly(): Boolean = pageType == PAGE_TYPE_ALBUM || pageType == PAGE_TYPE_PLAYLIST

    /**
     * loadsDirectly compares pageType with these values exactly. A null pageType, ARTIST or any
     * other value is paged through the repository.
     */
    companion object {
        const val PAGE_TYPE_ALBUM = "ALBUM"
        /**
         * This type is defined here but is not one that loadsDirectly accepts.
         */
        const val PAGE_TYPE_ARTIST = "ARTIST"
        const val PAGE_TYPE_PLAYLIST = "PLAYLIST"
    }
}

/** Runs a search. */
@Serializable
data class SearchEndpoint(
    val query: String,
    val params: String? = null,
) : Endpoint()

/** Adds a track or a playlist to the play queue. */
@Serializable
data class QueueAddEndpoint(
    val videoId: String? = null,
    val playlistId: String? = null,
) : Endpoint()

/** Shares an item. */
@Serializable
data class ShareEntityEndpoint(
    val serializedShareEntity: String,
) : Endpoint()

/** Opens the library's own songs of an artist; never sent to the catalogue. */
data class BrowseLocalArtistSongsEndpoint(@JvmField val artistId: String?) : Endpoint()
