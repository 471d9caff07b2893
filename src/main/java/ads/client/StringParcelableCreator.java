/*
 * Rebuilds a StringParcelable by scanning SafeParcel fields up to the end position taken from the
 * header, keeping field 15 and skipping all others.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int o = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        while (parcel.dataPosition() < o) {
            int i = parcel.readInt();
            // The cast to char keeps the low 16 bits of the field header, which hold the field id.
            // If field 15 appears twice the last value wins, and if it is absent text stays null.
            switch ((char) i) {
                case 15:
                    text = SafeParcelReader.createString(parcel, i);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, i);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, o);
        return new StringParcelable(text);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringParcelable[i];
    }
}
