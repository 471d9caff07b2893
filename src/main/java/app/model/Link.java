/*
 * A Parcelable pair of a display name and a Serializable endpoint, and equality, hashing and
 * toString all use both fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

/**
 * A name that leads somewhere in the online catalogue, such as a song's album: its text and the
 * endpoint that opens it.
 */
public final class Link<T extends Serializable> implements Parcelable {

	public static final Parcelable.Creator<Link> CREATOR = new Parcelable.Creator<Link>() {
		@Override
		public Link createFromParcel(Parcel parcel) {
			// Reads in the order writeToParcel writes, name first and then endpoint, so changing
			// one order without the other mismatches the parcel. The raw Link comes back holding
			// whatever object was serialized.
			return new Link(parcel.readString(), parcel.readSerializable());
		}

		@Override
		public Link[] newArray(int size) {
			return new Link[size];
		}
	};

	public final String name;

	public final T navigationEndpoint;

	public Link(String name, T navigationEndpoint) {
		this.name = name;
		this.navigationEndpoint = navigationEndpoint;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.name);
		out.writeSerializable(this.navigationEndpoint);
	}

	@Override
	public boolean equals(Object other) {
		// Compares both fields with Objects.equals, so two null names match, and the type argument
		// plays no part.
		return other instanceof Link && Objects.equals(this.name, ((Link<?>) other).name) && Objects.equals(this.navigationEndpoint, ((Link<?>) other).navigationEndpoint);
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.name, this.navigationEndpoint);
	}

	@Override
	public String toString() {
		return "Link(name=" + this.name + ", navigationEndpoint=" + this.navigationEndpoint + ")";
	}
}
