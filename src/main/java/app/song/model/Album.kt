package app.song.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

/** A row of the `playlist` table. */
data class Album(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val author: String? = null,
    @JvmField val authorId: String? = null,
    @JvmField val year: Int? = null,
    @JvmField val thumbnailUrl: String? = null,
    @JvmField val createDate: LocalDateTime = LocalDateTime.now(),
    @JvmField val lastUpdateTime: LocalDateTime = LocalDateTime.now()
) : Parcelable {
    /** A playlist songs can be added to: it has an id and a name. */
    fun isValid() = id.isNotEmpty() && name.isNotEmpty()

    /** A playlist imported from the online catalogue: it has the catalogue's author; its songs can be downloaded. */
    fun isDownloaded() = author != null || authorId != null

    override fun describeContents() = 0

    /**
     * Field order here must match CREATOR. Both dates travel as ISO text.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(author)
        dest.writeString(authorId)
        // writeValue keeps a null year apart from 0, which writeInt could not do.
        dest.writeValue(year)
        dest.writeString(thumbnailUrl)
        dest.writeString(createDate.toString())
        dest.writeString(lastUpdateTime.toString())
    }

    companion object {
        /** Reads a playlist back in the order writeToParcel wrote it. */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Album> {
            // Reads must follow writeToParcel's order exactly. id and name are asserted non-null,
            // and the dates must be LocalDateTime.toString output or parse throws.
            override fun createFromParcel(source: Parcel) = Album(
                source.readString()!!, source.readString()!!, source.readString(), source.readString(),
                source.readValue(Int::class.java.classLoader) as Int?, source.readString(),
                LocalDateTime.parse(source.readString()), LocalDateTime.parse(source.readString())
            )

            override fun newArray(size: Int) = arrayOfNulls<Album>(size)
        }
    }
}

/** The playlist entity as the DAOs name it. */
typealias PlaylistEntity = Album

/** The playlist entity as the repository's callers name it. */
typealias Playlist = Album
