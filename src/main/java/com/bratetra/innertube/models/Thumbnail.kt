/*
 * Holds one thumbnail size with fields exposed directly to Java callers, and parcels itself as
 * JSON via writeJson and JsonParcelCreator; width and height default to null when missing.
 */
package com.bratetra.innertube.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/** One size of an item's thumbnail image. */
@Serializable
data class Thumbnail(
    @JvmField val url: String,
    @JvmField val width: Int? = null,
    @JvmField val height: Int? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeJson(serializer(), this)

    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(serializer(), Thumbnail::class.java)
    }
}
