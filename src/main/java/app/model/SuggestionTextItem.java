/*
 * Represents a search-suggestion list entry holding a query, a nonzero source code and an id. The
 * parcel form writes source as a decimal string and the creator parses it back, so both sides must
 * keep the order query, source, id. equals and hashCode use the same three fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionTextItem extends ListItem {
	
	public static final Parcelable.Creator<SuggestionTextItem> CREATOR = new SuggestionTextItemCreator();
	
	public final String query;
	
	public final int source;
	
	public final String id;
	
	public static final class SuggestionTextItemCreator implements Parcelable.Creator {
		
		@Override
		public final Object createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Arguments are evaluated left to right, matching the write order; a null source
			// string makes Integer.parseInt throw NumberFormatException.
			return new SuggestionTextItem(parcel.readString(), Integer.parseInt(parcel.readString()), parcel.readString());
		}
		
		@Override
		public final Object[] newArray(int size) {
			return new SuggestionTextItem[size];
		}
		
	}
	
	/**
	 * Bit 2 of mask forces source to 2, and bit 4 makes id equal to query.
	 */
	public SuggestionTextItem(String query, int source, String id, int mask) {
		// For example, mask 6 with query "abc" yields source 2 and id "abc" whatever source and id
		// were passed; mask 0 keeps both as given.
		this(query, (mask & 2) != 0 ? 2 : source, (mask & 4) != 0 ? query : id);
	}
	
	public SuggestionTextItem(String query, int i, String message) {
		super();
		Intrinsics.checkNotNullParameter(query, "query");
		// 0 is rejected as a missing source by throwing NullPointerException named source; every
		// other value, negative ones included, is accepted.
		if (i == 0) {
			throw new NullPointerException("source");
		}
		Intrinsics.checkNotNullParameter(message, "id");
		this.query = query;
		this.source = i;
		this.id = message;
	}
	
	@Override
	public final int describeContents() {
		return 0;
	}
	
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof SuggestionTextItem)) {
			return false;
		} else {
			SuggestionTextItem songData = (SuggestionTextItem)other;
			if (!Intrinsics.areEqual(this.query, songData.query)) {
				return false;
			} else if (this.source != songData.source) {
				return false;
			} else if (!Intrinsics.areEqual(this.id, songData.id)) {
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
	public final int hashCode() {
		// source is hashed as its ordinal (source - 1), so equal sources give equal
		// hashes, as equals requires.
		return this.id.hashCode() + (((this.source - 1) + (this.query.hashCode() * 31)) * 31);
	}
	
	@Override
	public final String toString() {
		StringBuilder stringBuilder = new StringBuilder("SuggestionTextItem(query=");
		stringBuilder.append(this.query);
		stringBuilder.append(", source=");
		stringBuilder.append(this.source);
		stringBuilder.append(", id=");
		stringBuilder.append(this.id);
		return stringBuilder.append(')').toString();
	}
	
	@Override
	public final void writeToParcel(Parcel out, int i) {
		Intrinsics.checkNotNullParameter(out, "out");
		out.writeString(this.query);
		// Written as a string rather than an int to match the parseInt in the creator.
		out.writeString(Integer.toString(this.source));
		out.writeString(this.id);
	}
	
}
