package com.bratetra.innertube.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/** A piece of text, such as an artist's name, that may lead somewhere when tapped. */
@Serializable
data class Run(
    val text: String,
    val navigationEndpoint: NavigationEndpoint? = null,
) : Parcelable {
    /**
     * Zero: the parcel holds only a string and no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeJson(serializer(), this)

    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(serializer(), Run::class.java)
    }
}
