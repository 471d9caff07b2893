/*
 * Wraps one string for SafeParcel transfer; it is written as field 15 and read back by
 * StringParcelableCreator.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StringParcelable extends AbstractSafeParcelable {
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
        int start = SafeParcelWriter.beginObjectHeader(out);
        // With the last argument false, a null text writes no field at all, so the creator then
        // leaves text null.
        SafeParcelWriter.writeString(out, 15, this.text, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
