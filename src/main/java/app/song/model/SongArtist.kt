/*
 * Carries one artist row across a Parcel: writeToParcel writes the seven fields in declaration
 * order, the two dates as LocalDateTime.toString text, and CREATOR reads them back in that order,
 * parsing the dates with LocalDateTime.parse.
 */
package app.song.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

/** A row of the `artist` table. */
data class SongArtist(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val thumbnailUrl: String? = null,
    @JvmField val bannerUrl: String? = null,
    @JvmField val description: String? = null,
    @JvmField val createDate: LocalDateTime = LocalDateTime.now(),
    @JvmField val lastUpdateTime: LocalDateTime = LocalDateTime.now()
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Keep this order and createFromParcel's in step; a field added or moved in only one of them
     * shifts every later read into the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(thumbnailUrl)
        dest.writeString(bannerUrl)
        dest.writeString(description)
        dest.writeString(createDate.toString())
        dest.writeString(lastUpdateTime.toString())
    }

    companion object {
        /** Reads an artist back in the order writeToParcel wrote it. */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SongArtist> {
            // The !! on id and name throws if either was written as null.
            override fun createFromParcel(source: Parcel) = SongArtist(
                source.readString()!!, source.readString()!!, source.readString(), source.readString(), source.readString(),
                LocalDateTime.parse(source.readString()), LocalDateTime.parse(source.readString())
            )

            override fun newArray(size: Int) = arrayOfNulls<SongArtist>(size)
        }
    }
}
