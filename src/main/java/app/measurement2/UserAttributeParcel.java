/*
 * Immutable user attribute passed as a safe parcel, with name, origin, timestamp, a type code and
 * long, double or string value fields. The first constructor serves the parcel reader; the others
 * build type 2 instances from a raw value or a UserPropertyEntry. getValue returns the first
 * non-null of long, double, string, and writeToParcel delegates to UserAttributeParcelCreator.
 */
package app.measurement2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class UserAttributeParcel extends AbstractSafeParcelable
{
	public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new UserAttributeParcelCreator();
	public final String name;
	public final String origin;
	public final Double doubleValue;
	public final String stringValue;
	public final int type;
	public final long timestamp;
	public final Long longValue;

	/**
	 * Takes fields as read; for type 1 the float is widened to double and the doubleValue argument
	 * is ignored, so 1.5f becomes 1.5.
	 */
	public UserAttributeParcel(int type, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue)
	{
		this.type = type;
		this.name = name;
		this.timestamp = timestamp;
		this.longValue = longValue;
		// Type 1 parcels carry the numeric value as a float
		if (type == 1)
			this.doubleValue = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
		else this.doubleValue = doubleValue;
		this.stringValue = stringValue;
		this.origin = origin;
	}

	/**
	 * Accepts only null, Long, String or Double, setting exactly that field; an Integer such as 5
	 * throws IllegalArgumentException.
	 */
	public UserAttributeParcel(long timestamp, Object value, String name, String origin)
	{
		Preconditions.checkNotEmpty(name);
		this.type = 2;
		this.name = name;
		this.timestamp = timestamp;
		this.origin = origin;
		if (value == null) {
			this.longValue = null;
			this.doubleValue = null;
			this.stringValue = null;
		} else if (value instanceof Long) {
			this.longValue = (Long) value;
			this.doubleValue = null;
			this.stringValue = null;
		} else if (value instanceof String) {
			this.longValue = null;
			this.doubleValue = null;
			this.stringValue = (String) value;
		} else if (value instanceof Double) {
			this.longValue = null;
			this.doubleValue = (Double) value;
			this.stringValue = null;
		} else {
			throw new IllegalArgumentException("User attribute given of un-supported type");
		}
	}

	/**
	 * The entry's name becomes the attribute name.
	 */
	public UserAttributeParcel(UserPropertyEntry entry)
	{
		this(entry.timestamp, entry.value, entry.name, entry.origin);
	}

	public final Object getValue()
	{
		// Order matters if several are set: long wins over double, double over string; all null
		// gives null.
		if (this.longValue != null)
			return this.longValue ;
		if (this.doubleValue != null)
			return this.doubleValue;
		if (this.stringValue != null)
			return this.stringValue;
		return null;
	}

	public final void writeToParcel(Parcel parcel, int flags)
	{
		UserAttributeParcelCreator.write(this, parcel);
	}
}
