/*
 * Models the catalogue's items as a sealed, serializable hierarchy whose subclasses are told apart
 * in JSON by their serial names: song, video, album, artist, playlist and header. An item is
 * parcelled as its JSON text and rebuilt by CREATOR through the same sealed serializer, so the
 * exact subclass survives the round trip. Each subclass maps getId to its own catalogue id.
 */
package app.youtube.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ListItem
import com.bratetra.innertube.models.NavigationEndpoint
import com.bratetra.innertube.models.Thumbnail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** An item of the online catalogue as the client reads it: a row of a search or a page. */
@Serializable
sealed class YouTubeItem : ListItem() {
    /**
     * Every subclass takes these four from its constructor, with subtitle and endpoint defaulting
     * to null and thumbnails to an empty list.
     */
    abstract val title: String
    abstract val subtitle: String?
    abstract val thumbnails: List<Thumbnail>
    abstract val endpoint: NavigationEndpoint?

    override fun describeContents() = 0

    // Parcelled as its JSON, the form it came in.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(json.encodeToString(serializer(), this))

    companion object {
        // Unknown keys are skipped when a parcel is read back, so extra fields in the stored JSON
        // do not fail decoding.
        private val json = Json { ignoreUnknownKeys = true }

        @JvmField
        val CREATOR = object : Parcelable.Creator<YouTubeItem> {
            // The sealed serializer picks the subclass from the type name stored in the JSON; a
            // null string read from the parcel throws at the non-null assertion.
            override fun createFromParcel(source: Parcel) = json.decodeFromString(serializer(), source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<YouTubeItem>(size)
        }
    }
}

/**
 * Its id is videoId, as for VideoItem, so a song and a video with the same videoId have equal ids.
 */
@Serializable
@SerialName("song")
data class SongItem(
    val videoId: String,
    override val title: String,
    override val subtitle: String? = null,
    val duration: Int? = null,
    override val thumbnails: List<Thumbnail> = emptyList(),
    override val endpoint: NavigationEndpoint? = null,
) : YouTubeItem() {
    override fun getId() = videoId
}

@Serializable
@SerialName("video")
data class VideoItem(
    val videoId: String,
    override val title: String,
    override val subtitle: String? = null,
    val duration: Int? = null,
    override val thumbnails: List<Thumbnail> = emptyList(),
    override val endpoint: NavigationEndpoint? = null,
) : YouTubeItem() {
    override fun getId() = videoId
}

@Serializable
@SerialName("album")
data class AlbumItem(
    val browseId: String,
    override val title: String,
    override val subtitle: String? = null,
    val year: Int? = null,
    override val thumbnails: List<Thumbnail> = emptyList(),
    override val endpoint: NavigationEndpoint? = null,
) : YouTubeItem() {
    override fun getId() = browseId
}

@Serializable
@SerialName("artist")
data class ArtistItem(
    val browseId: String,
    override val title: String,
    override val subtitle: String? = null,
    override val thumbnails: List<Thumbnail> = emptyList(),
    override val endpoint: NavigationEndpoint? = null,
) : YouTubeItem() {
    override fun getId() = browseId
}

@Serializable
@SerialName("playlist")
data class PlaylistItem(
    val playlistId: String,
    override val title: String,
    override val subtitle: String? = null,
    override val thumbnails: List<Thumbnail> = emptyList(),
    override val endpoint: NavigationEndpoint? = null,
) : YouTubeItem() {
    override fun getId() = playlistId
}

/** The head of an album, artist or playlist page: its title and what it is. */
@Serializable
@SerialName("header")
data class CardHeader(
    override val title: String,
    override val subtitle: String? = null,
    override val thumbnails: List<Thumbnail> = emptyList(),
    override val endpoint: NavigationEndpoint? = null,
) : YouTubeItem() {
    /**
     * A header has no catalogue id, so one is built from the title: a header titled Hits gets
     * header:Hits, and headers with equal titles share that id.
     */
    override fun getId() = "header:$title"
}
