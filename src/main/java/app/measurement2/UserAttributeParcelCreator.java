/*
 * Reads and writes UserAttributeParcel in SafeParcel layout: an object header, then tagged fields
 * 1 type, 2 name, 3 timestamp, 4 long, 5 float, 6 string, 7 origin, 8 double. write emits fields 4
 * and 8 only when non-null and never emits 5. createFromParcel reads fields in any order up to the
 * header's end, skips unknown ids, and builds through the raw constructor so type 1 takes its
 * value from field 5.
 */
package app.measurement2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UserAttributeParcelCreator implements Parcelable.Creator
{
	public static void write(UserAttributeParcel attribute, Parcel parcel)
	{
		// Position kept so finishObjectHeader can fill in the total length.
		int start = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeInt(parcel, 1, attribute.type);
		SafeParcelWriter.writeString(parcel, 2, attribute.name, false);
		SafeParcelWriter.writeLong(parcel, 3, attribute.timestamp);
		Long longValue = attribute.longValue;
		if (longValue != null)
		{
			// header: field 4, 8 bytes
			parcel.writeInt(524292);
			parcel.writeLong(longValue);
		}
		SafeParcelWriter.writeString(parcel, 6, attribute.stringValue, false);
		SafeParcelWriter.writeString(parcel, 7, attribute.origin, false);
		Double doubleValue = attribute.doubleValue;
		if (doubleValue != null)
		{
			// header: field 8, 8 bytes
			parcel.writeInt(524296);
			parcel.writeDouble(doubleValue);
		}
		SafeParcelWriter.finishObjectHeader(parcel, start);
	}

	public final Object createFromParcel(Parcel parcel)
	{
		int end = SafeParcelReader.validateObjectHeader(parcel);
		String name = null;
		Double doubleValue = null;
		Long longValue = null;
		Float floatValue = null;
		String origin = null;
		String stringValue = null;
		// Fields absent from the parcel keep these null or zero values.
		int type = 0;
		long timestamp = 0;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// The char cast keeps the low 16 bits, which hold the field id.
			switch (((char)header)) {
			case 1:
				type = SafeParcelReader.readInt(parcel, header);
				break;
			case 2:
				name = SafeParcelReader.createString(parcel, header);
				break;
			case 3:
				timestamp = SafeParcelReader.readLong(parcel, header);
				break;
			case 4: {
				int size = SafeParcelReader.readSize(parcel, header);
				// Size 0 means the value was absent and stays null; any size other than 8 throws
				// ParseException.
				if (size == 0) {
					longValue = null;
				} else {
					if (size != 8) throw new SafeParcelReader.ParseException("Expected size 8 got " + size, parcel);
					longValue = Long.valueOf(parcel.readLong());
				}
				break;
			}
			case 5: {
				int size = SafeParcelReader.readSize(parcel, header);
				if (size == 0) {
					floatValue = null;
				} else {
					if (size != 4) throw new SafeParcelReader.ParseException("Expected size 4 got " + size, parcel);
					floatValue = Float.valueOf(parcel.readFloat());
				}
				break;
			}
			case 6:
				stringValue = SafeParcelReader.createString(parcel, header);
				break;
			case 7:
				origin = SafeParcelReader.createString(parcel, header);
				break;
			case 8: {
				int size = SafeParcelReader.readSize(parcel, header);
				if (size == 0) {
					doubleValue = null;
				} else {
					if (size != 8) throw new SafeParcelReader.ParseException("Expected size 8 got " + size, parcel);
					doubleValue = Double.valueOf(parcel.readDouble());
				}
				break;
			}
			default:
				// Unknown ids are skipped by their encoded size so parsing continues.
				SafeParcelReader.skipUnknownField(parcel, header);
				break;
			}
		}
		// Throws if reading did not stop exactly at the header's end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new UserAttributeParcel(type, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
	}

	public final Object[] newArray(int size)
	{
		return new UserAttributeParcel[size];
	}
}
