package app.model;

import android.os.Parcel;

import com.bratetra.innertube.models.NavigationEndpoint;
import com.bratetra.innertube.models.Thumbnail;

import java.util.List;

/** A song in the online catalogue. */
public final class SongItem extends MediaItem {
	public final String id;
	public final String title;
	public final String subtitle;
	public final Integer duration;
	public final List<Thumbnail> thumbnails;

	public SongItem(String id, String title, String subtitle, Integer duration, List<Thumbnail> thumbnails) {
		this.id = id;
		this.title = title;
		this.subtitle = subtitle;
		this.duration = duration;
		this.thumbnails = thumbnails;
	}

	@Override
	public String getId() { return id; }

	@Override
	public String getTitle() { return title; }

	@Override
	public String getSubtitle() { return subtitle; }

	@Override
	public List<Thumbnail> getThumbnails() { return thumbnails; }

	@Override
	public TextFieldBindingBase getMenu() { return null; }

	@Override
	public NavigationEndpoint getNavigationEndpoint() { return null; }

	@Override
	public String getUrl() { return "https://music.youtube.com/watch?v=" + id; }

	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeString(title);
		out.writeString(subtitle);
		out.writeValue(duration);
	}
}
