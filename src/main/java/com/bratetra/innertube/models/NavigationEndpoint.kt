package com.bratetra.innertube.models

import kotlinx.serialization.Serializable

/** Where tapping an item leads in the online catalogue: at most one of the endpoints is set. */
@Serializable
data class NavigationEndpoint(
    val watchEndpoint: WatchEndpoint? = null,
    val watchPlaylistEndpoint: WatchPlaylistEndpoint? = null,
    val browseEndpoint: BrowseEndpoint? = null,
    val searchEndpoint: SearchEndpoint? = null,
    val queueAddEndpoint: QueueAddEndpoint? = null,
    val shareEntityEndpoint: ShareEntityEndpoint? = null,
) {
    val endpoint: Endpoint?
        get() = watchEndpoint ?: watchPlaylistEndpoint ?: browseEndpoint ?: searchEndpoint
            ?: queueAddEndpoint ?: shareEntityEndpoint
}
