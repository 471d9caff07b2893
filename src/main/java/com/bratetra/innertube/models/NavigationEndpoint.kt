/*
 * Wraps where an item leads, keeping whichever endpoint kind the JSON carried, and parcels itself
 * as JSON through writeJson and JsonParcelCreator.
 */
package com.bratetra.innertube.models

import android.os.Parcel
import android.os.Parcelable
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
) : Parcelable {
    /**
     * Takes the first non-null endpoint in field order, so if watchEndpoint and browseEndpoint
     * were both set the watch endpoint wins; null when none is set.
     */
    val endpoint: Endpoint?
        get() = watchEndpoint ?: watchPlaylistEndpoint ?: browseEndpoint ?: searchEndpoint
            ?: queueAddEndpoint ?: shareEntityEndpoint

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeJson(serializer(), this)

    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(serializer(), NavigationEndpoint::class.java)
    }
}
