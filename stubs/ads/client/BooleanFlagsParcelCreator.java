// Stand-in for the Mobile Ads SDK's video options parcel reader (fields 2 to 4, as BooleanFlagsParcel writes them); the ads SDK is not served here.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BooleanFlagsParcelCreator implements Parcelable.Creator<BooleanFlagsParcel> {
    @Override
    public BooleanFlagsParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean[] flags = new boolean[3];
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (id >= 2 && id <= 4) {
                flags[id - 2] = SafeParcelReader.readBoolean(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BooleanFlagsParcel(flags[0], flags[1], flags[2]);
    }

    @Override
    public BooleanFlagsParcel[] newArray(int size) {
        return new BooleanFlagsParcel[size];
    }
}
