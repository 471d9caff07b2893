// Stand-in for the Mobile Ads SDK's request configuration parcel (R8 name o3_2); the ads SDK is not served here.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class o3_2 implements Parcelable {
    public static final Parcelable.Creator<o3_2> CREATOR = new Parcelable.Creator<o3_2>() {
        @Override
        public o3_2 createFromParcel(Parcel in) {
            return new o3_2();
        }

        @Override
        public o3_2[] newArray(int size) {
            return new o3_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
