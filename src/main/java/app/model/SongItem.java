/*
 * Holds an immutable song record that can be parcelled, compared and copied. writeToParcel and
 * SongItemCreator must agree on field order. That order is id, title, subtitle and index as
 * strings; artists as a size followed by each element; album, albumYear and duration, each behind
 * a 0/1 presence int; thumbnails as a size and elements; then menu and navigation endpoint. url is
 * left out of the parcel, equality and hash because the constructor always rebuilds it from id.
 * copy and the masked constructor use bit masks to choose which fields keep a value.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratetra.innertube.models.BrowseEndpoint;
import com.bratetra.innertube.models.NavigationEndpoint;
import com.bratetra.innertube.models.Run;
import com.bratetra.innertube.models.Thumbnail;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SongItem extends MediaItem {
	
	/**
	 * Android looks up this static CREATOR field to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<SongItem> CREATOR = new SongItemCreator();
	
	public final String id;
	
	public final String title;
	
	public final String subtitle;
	
	/**
	 * May be null; the constructor does not check it.
	 */
	public final String index;
	
	/**
	 * The constructor does not check this for null, but hashCode and writeToParcel dereference it,
	 * so it must be non-null in practice.
	 */
	public final List<Run> artists;
	
	public final Link<BrowseEndpoint> album;
	
	/**
	 * Nullable; parcelled behind a presence flag, like album and duration.
	 */
	public final Integer albumYear;
	
	public final Integer duration;
	
	public final List<Thumbnail> thumbnails;
	
	public final TextFieldBindingBase menu;
	
	public final NavigationEndpoint navigationEndpoint;
	
	/**
	 * Derived from id in the constructor and never parcelled.
	 */
	public final String url;
	
	public static final class SongItemCreator implements Parcelable.Creator {
		
		@Override
		public final Object createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			String id = parcel.readString();
			String title = parcel.readString();
			String subtitle = parcel.readString();
			String index = parcel.readString();
			// The count written before the list sizes the ArrayList and bounds the loop; a
			// negative count makes new ArrayList throw IllegalArgumentException before the loop
			// starts.
			int artistsSize = parcel.readInt();
			ArrayList arrayList = new ArrayList(artistsSize);
			for(int i = 0; i != artistsSize; ++i) {
				arrayList.add(Run.CREATOR.createFromParcel(parcel));
			}
			Link creatPlaylistDialog2;
			// 0 marks an absent album; any other value means a Link follows.
			if (parcel.readInt() == 0) {
				creatPlaylistDialog2 = null;
			} else {
				creatPlaylistDialog2 = (Link) Link.CREATOR.createFromParcel(parcel);
			}
			Integer creatPlaylistDialog2s;
			// albumYear and then duration use the same scheme: a flag of 0 alone means null,
			// otherwise the value follows as a second int.
			if (parcel.readInt() == 0) {
				creatPlaylistDialog2s = null;
			} else {
				creatPlaylistDialog2s = parcel.readInt();
			}
			Integer i2;
			if (parcel.readInt() == 0) {
				i2 = null;
			} else {
				i2 = parcel.readInt();
			}
			int thumbnailSize = parcel.readInt();
			ArrayList arrayList2 = new ArrayList(thumbnailSize);
			for(int i3 = 0; i3 != thumbnailSize; ++i3) {
				arrayList2.add(Thumbnail.CREATOR.createFromParcel(parcel));
			}
			// menu and navigation endpoint are read last, matching writeToParcel; the constructor
			// then rejects a null id, title or subtitle read from the parcel.
			return new SongItem(id, title, subtitle, index, arrayList, creatPlaylistDialog2, creatPlaylistDialog2s, i2, arrayList2, TextFieldBindingBase.CREATOR.createFromParcel(parcel), NavigationEndpoint.CREATOR.createFromParcel(parcel));
		}
		
		@Override
		public final Object[] newArray(int size) {
			return new SongItem[size];
		}
		
	}
	
	/**
	 * Bits 8, 32, 64 and 128 of i null out index, album, albumYear and duration whatever the
	 * arguments are; other bits are ignored. For i = 40 (8 + 32), index and album become null
	 * while albumYear and duration are kept.
	 */
	public SongItem(String id, String title, String subtitle, String index, List artists, Link album, Integer albumYear, Integer duration, List thumbnails, TextFieldBindingBase menu, NavigationEndpoint navigationEndpoint, int i) {
		this(id, title, subtitle, (i & 8) != 0 ? null : index, artists, (i & 32) != 0 ? null : album, (i & 64) != 0 ? null : albumYear, (i & 128) != 0 ? null : duration, thumbnails, menu, navigationEndpoint);
	}
	
	public SongItem(String id, String title, String subtitle, String index, List<Run> artists, Link<BrowseEndpoint> creatPlaylistDialog, Integer album, Integer duration, List<Thumbnail> thumbnails, TextFieldBindingBase menu, NavigationEndpoint navigationEndpoint) {
		super();
		// id, title, subtitle, thumbnails, menu and navigationEndpoint are required; index,
		// artists, album, albumYear and duration are stored unchecked.
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(subtitle, "subtitle");
		Intrinsics.checkNotNullParameter(thumbnails, "thumbnails");
		Intrinsics.checkNotNullParameter(menu, "menu");
		Intrinsics.checkNotNullParameter(navigationEndpoint, "navigationEndpoint");
		this.id = id;
		this.title = title;
		this.subtitle = subtitle;
		this.index = index;
		this.artists = artists;
		this.album = creatPlaylistDialog;
		this.albumYear = album;
		this.duration = duration;
		this.thumbnails = thumbnails;
		this.menu = menu;
		this.navigationEndpoint = navigationEndpoint;
		// url is the music watch address with id appended, so it always agrees with id without
		// being stored in parcels.
		this.url = "https://music.youtube.com/watch?v=" + id;
	}
	
	// Copies the item; each bit of mask takes the matching field from the source item instead of the given value
	public static SongItem copy(SongItem songItem, String subtitle, String index, Link album, Integer albumYear, NavigationEndpoint navigationEndpoint, int mask) {
		// Fields with no matching parameter (id, title, artists, duration, thumbnails, menu)
		// become null when their bit is clear; menu starts as null for that reason.
		TextFieldBindingBase menu = null;
		String newId;
		// Bit values follow constructor argument order: 1 id, 2 title, 4 subtitle, 8 index, 16
		// artists, 32 album, 64 albumYear, 128 duration, 256 thumbnails, 512 menu, 1024
		// navigationEndpoint.
		if ((mask & 1) != 0) {
			newId = songItem.id;
		} else {
			newId = null;
		}
		String newTitle;
		if ((mask & 2) != 0) {
			newTitle = songItem.title;
		} else {
			newTitle = null;
		}
		String newSubtitle;
		if ((mask & 4) != 0) {
			newSubtitle = songItem.subtitle;
		} else {
			newSubtitle = subtitle;
		}
		String newIndex = (mask & 8) != 0 ? songItem.index : index;
		List<Run> newArtists;
		if ((mask & 16) != 0) {
			newArtists = songItem.artists;
		} else {
			newArtists = null;
		}
		Link newAlbum = (mask & 32) != 0 ? songItem.album : album;
		Integer newAlbumYear = (mask & 64) != 0 ? songItem.albumYear : albumYear;
		Integer newDuration = (mask & 128) != 0 ? songItem.duration : null;
		List<Thumbnail> newThumbnails;
		if ((mask & 256) != 0) {
			newThumbnails = songItem.thumbnails;
		} else {
			newThumbnails = null;
		}
		TextFieldBindingBase newMenu = (mask & 512) != 0 ? songItem.menu : menu;
		NavigationEndpoint newNavigationEndpoint;
		if ((mask & 1024) != 0) {
			newNavigationEndpoint = songItem.navigationEndpoint;
		} else {
			newNavigationEndpoint = navigationEndpoint;
		}
		songItem.getClass();
		// Because of the null defaults, bits 1, 2, 16, 256 and 512 must be set or these checks
		// fail, and subtitle and navigationEndpoint must be non-null whichever side supplies them.
		// For example, mask 2047 (every bit) gives an item equal to songItem, while 2043 (bit 4
		// clear) swaps in the given subtitle.
		Intrinsics.checkNotNullParameter(newId, "id");
		Intrinsics.checkNotNullParameter(newTitle, "title");
		Intrinsics.checkNotNullParameter(newSubtitle, "subtitle");
		Intrinsics.checkNotNullParameter(newArtists, "artists");
		Intrinsics.checkNotNullParameter(newThumbnails, "thumbnails");
		Intrinsics.checkNotNullParameter(newMenu, "menu");
		Intrinsics.checkNotNullParameter(newNavigationEndpoint, "navigationEndpoint");
		return new SongItem(newId, newTitle, newSubtitle, newIndex, newArtists, newAlbum, newAlbumYear, newDuration, newThumbnails, newMenu, newNavigationEndpoint);
	}
	
	@Override
	public final int describeContents() {
		return 0;
	}
	
	@Override
	public final boolean equals(Object other) {
		// Compares every field except url, in declaration order, with null-tolerant equality; url
		// needs no check since it follows from id.
		if (this == other) {
			return true;
		} else if (!(other instanceof SongItem)) {
			return false;
		} else {
			SongItem songItem = (SongItem)other;
			if (!Intrinsics.areEqual(this.id, songItem.id)) {
				return false;
			} else if (!Intrinsics.areEqual(this.title, songItem.title)) {
				return false;
			} else if (!Intrinsics.areEqual(this.subtitle, songItem.subtitle)) {
				return false;
			} else if (!Intrinsics.areEqual(this.index, songItem.index)) {
				return false;
			} else if (!Intrinsics.areEqual(this.artists, songItem.artists)) {
				return false;
			} else if (!Intrinsics.areEqual(this.album, songItem.album)) {
				return false;
			} else if (!Intrinsics.areEqual(this.albumYear, songItem.albumYear)) {
				return false;
			} else if (!Intrinsics.areEqual(this.duration, songItem.duration)) {
				return false;
			} else if (!Intrinsics.areEqual(this.thumbnails, songItem.thumbnails)) {
				return false;
			} else if (!Intrinsics.areEqual(this.menu, songItem.menu)) {
				return false;
			} else if (!Intrinsics.areEqual(this.navigationEndpoint, songItem.navigationEndpoint)) {
				return false;
			} else {
				return true;
			}
		}
	}
	
	@Override
	public final String getId() {
		return this.id;
	}
	
	@Override
	public final TextFieldBindingBase getMenu() {
		return this.menu;
	}
	
	@Override
	public final NavigationEndpoint getNavigationEndpoint() {
		return this.navigationEndpoint;
	}
	
	@Override
	public final String getSubtitle() {
		return this.subtitle;
	}
	
	@Override
	public final List<Thumbnail> getThumbnails() {
		return this.thumbnails;
	}
	
	@Override
	public final String getTitle() {
		return this.title;
	}
	
	@Override
	public final String getUrl() {
		return this.url;
	}
	
	@Override
	public final int hashCode() {
		// A 31-multiplier hash over the same fields equals compares, in the same order. A null
		// index, album, albumYear or duration counts as 0, and int overflow simply wraps. artists,
		// thumbnails, menu and navigationEndpoint are dereferenced directly.
		int hashCode = (this.subtitle.hashCode() + (this.title.hashCode() + this.id.hashCode() * 31) * 31) * 31;
		int hashCode2;
		if (this.index == null) {
			hashCode2 = 0;
		} else {
			hashCode2 = this.index.hashCode();
		}
		int b = (this.artists.hashCode() + (hashCode + hashCode2) * 31) * 31;
		int hashCode3;
		if (this.album == null) {
			hashCode3 = 0;
		} else {
			hashCode3 = this.album.hashCode();
		}
		int i = (b + hashCode3) * 31;
		int hashCode4;
		if (this.albumYear == null) {
			hashCode4 = 0;
		} else {
			hashCode4 = this.albumYear.hashCode();
		}
		int i2 = (i + hashCode4) * 31;
		int hashCode5;
		if (this.duration == null) {
			hashCode5 = 0;
		} else {
			hashCode5 = this.duration.hashCode();
		}
		return this.navigationEndpoint.hashCode() + ((this.menu.hashCode() + (this.thumbnails.hashCode() + (i2 + hashCode5) * 31) * 31) * 31);
	}
	
	@Override
	public final String toString() {
		// url is left out here, as in equals.
		StringBuilder stringBuilder = new StringBuilder("SongItem(id=");
		stringBuilder.append(this.id);
		stringBuilder.append(", title=");
		stringBuilder.append(this.title);
		stringBuilder.append(", subtitle=");
		stringBuilder.append(this.subtitle);
		stringBuilder.append(", index=");
		stringBuilder.append(this.index);
		stringBuilder.append(", artists=");
		stringBuilder.append(this.artists);
		stringBuilder.append(", album=");
		stringBuilder.append(this.album);
		stringBuilder.append(", albumYear=");
		stringBuilder.append(this.albumYear);
		stringBuilder.append(", duration=");
		stringBuilder.append(this.duration);
		stringBuilder.append(", thumbnails=");
		stringBuilder.append(this.thumbnails);
		stringBuilder.append(", menu=");
		stringBuilder.append(this.menu);
		stringBuilder.append(", navigationEndpoint=");
		return stringBuilder.append(this.navigationEndpoint).append(')').toString();
	}
	
	@Override
	public final void writeToParcel(Parcel out, int i) {
		Intrinsics.checkNotNullParameter(out, "out");
		out.writeString(this.id);
		out.writeString(this.title);
		out.writeString(this.subtitle);
		// writeString accepts null, so a null index comes back as null.
		out.writeString(this.index);
		List<Run> listA = this.artists;
		out.writeInt(listA.size());
		for (Run run10 : listA) {
			run10.writeToParcel(out, i);
		}
		int durationValue = 0;
		if (this.album == null) {
			out.writeInt(0);
		} else {
			out.writeInt(1);
			this.album.writeToParcel(out, i);
		}
		if (this.albumYear == null) {
			out.writeInt(0);
		} else {
			out.writeInt(1);
			out.writeInt(this.albumYear);
		}
		// For a null duration only a single 0 is written, which the creator reads as absent;
		// otherwise 1 is written first and then the value.
		Integer integerA = this.duration;
		if (integerA != null) {
			out.writeInt(1);
			durationValue = integerA;
		}
		out.writeInt(durationValue);
		List<Thumbnail> listB = this.thumbnails;
		out.writeInt(listB.size());
		for (Thumbnail thumbnail2 : listB) {
			thumbnail2.writeToParcel(out, i);
		}
		this.menu.writeToParcel(out, i);
		this.navigationEndpoint.writeToParcel(out, i);
	}
	
}
