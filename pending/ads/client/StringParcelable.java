package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.v0_2;

import safeparcel.BaseParcelable;

public final class StringParcelable extends BaseParcelable {
    public static final Parcelable.Creator<StringParcelable> CREATOR;
    public final String text;

    static {
        CREATOR = new StringParcelableCreator();
    }

    // Not usable; always throws.
    public StringParcelable() {
        throw null;
    }

    public StringParcelable(final String text) {
        super();
        this.text = text;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Opens a header with a placeholder length; the matching E call fills in the real length,
        // so the two calls must stay paired around every field write.
        int start = v0_2.u(out, 20293);
        // Field id 15 must match the case the creator reads; changing it on one side only loses
        // the text.
        v0_2.p(out, 15, this.text);
        v0_2.E(out, start);
    }
}
