package app.measurement2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.v0_2;

import app.parcel.ParcelReader;

/**
 * Reads and writes UserAttributeParcel as numbered fields; field 5 is the float form and is only
 * read, never written.
 */
public final class UserAttributeParcelCreator implements Parcelable.Creator
{
	public static void write(UserAttributeParcel attribute, Parcel parcel)
	{
		int i = v0_2.u(parcel, 20293);
		v0_2.m(parcel, 1, attribute.type);
		v0_2.p(parcel, 2, attribute.name);
		v0_2.n(parcel, 3, attribute.timestamp);
		Long longValue = attribute.longValue;
		if (longValue != null)
		{
			// header: field 4, 8 bytes
			parcel.writeInt(524292);
			parcel.writeLong(longValue);
		}
		v0_2.p(parcel, 6, attribute.stringValue);
		v0_2.p(parcel, 7, attribute.origin);
		Double doubleValue = attribute.doubleValue;
		if (doubleValue != null)
		{
			// header: field 8, 8 bytes
			parcel.writeInt(524296);
			parcel.writeDouble(doubleValue);
		}
		v0_2.E(parcel, i);
	}

	public final Object createFromParcel(Parcel parcel)
	{
		int end = ParcelReader.validateHeader(parcel);
		String name = null;
		Double doubleValue = null;
		Long longValue = null;
		Float floatValue = null;
		String origin = null;
		String stringValue = null;
		int type = 0;
		long timestamp = 0;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// The low 16 bits of the header hold the field id; unknown ids are skipped so newer
			// writers stay readable.
			switch (((char)header)) {
			case 1:
				type = ParcelReader.readInt(parcel, header);
				break;
			case 2:
				name = ParcelReader.readString(parcel, header);
				break;
			case 3:
				timestamp = ParcelReader.readLong(parcel, header);
				break;
			case 4: {
				int size = ParcelReader.readSize(parcel, header);
				// A zero-size field means the value was written as null.
				if (size == 0) {
					longValue = null;
				} else {
					ParcelReader.checkSize(parcel, size, 8);
					longValue = Long.valueOf(parcel.readLong());
				}
				break;
			}
			case 5: {
				int size = ParcelReader.readSize(parcel, header);
				if (size == 0) {
					floatValue = null;
				} else {
					ParcelReader.checkSize(parcel, size, 4);
					floatValue = Float.valueOf(parcel.readFloat());
				}
				break;
			}
			case 6:
				stringValue = ParcelReader.readString(parcel, header);
				break;
			case 7:
				origin = ParcelReader.readString(parcel, header);
				break;
			case 8: {
				int size = ParcelReader.readSize(parcel, header);
				if (size == 0) {
					doubleValue = null;
				} else {
					ParcelReader.checkSize(parcel, size, 8);
					doubleValue = Double.valueOf(parcel.readDouble());
				}
				break;
			}
			default:
				ParcelReader.skipField(parcel, header);
				break;
			}
		}
		// Fails if the reads did not end exactly at the declared parcel end.
		ParcelReader.ensureAtEnd(parcel, end);
		return new UserAttributeParcel(type, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
	}

	public final Object[] newArray(int size)
	{
		return new UserAttributeParcel[size];
	}
}
