package app.model

import android.os.Parcel
import com.bratetra.innertube.models.NavigationEndpoint
import com.bratetra.innertube.models.Thumbnail

/**
 * A song in the online catalogue, as far as the song-row bindings read it. The first commit's
 * full class waits in pending/app/model/SongItem.java for its parcelable album link and menu
 * types; until it is brought in, this holds only what the bindings use.
 */
class SongItem(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val duration: Int?,
    @JvmField val thumbnails: List<Thumbnail>,
) : MediaItem() {
    override fun getId(): String = id
    override fun getTitle(): String = title
    override fun getSubtitle(): String = subtitle
    override fun getThumbnails(): List<Thumbnail> = thumbnails
    override fun getMenu(): TextFieldBindingBase? = null
    override fun getNavigationEndpoint(): NavigationEndpoint? = null
    override fun getUrl(): String = "https://music.youtube.com/watch?v=$id"
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeValue(duration)
    }
}
