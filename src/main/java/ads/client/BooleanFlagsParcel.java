/*
 * Carries three boolean flags across a Parcel, built either directly or from an options.FlagSet.
 * It writes them as SafeParcel fields 2, 3 and 4, in the order flagOne, flagTwo, flagThree, and
 * the static CREATOR, a BooleanFlagsParcelCreator, serves the reading side.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import options.FlagSet;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class BooleanFlagsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BooleanFlagsParcel> CREATOR;
    public final boolean flagOne;
    public final boolean flagThree;
    public final boolean flagTwo;

    static {
        CREATOR = new BooleanFlagsParcelCreator();
    }

    /**
     * Arguments map by position, so the second becomes flagTwo and the third flagThree, even
     * though the fields are declared in a different order.
     */
    public BooleanFlagsParcel(final boolean flagOne, final boolean flagTwo, final boolean flagThree) {
        super();
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
    }

    public BooleanFlagsParcel(final FlagSet flags) {
        this(flags.flagOne, flags.flagTwo, flags.flagThree);
    }

    @Override
    public final void writeToParcel(final Parcel out, final int n) {
        // beginObjectHeader reserves the header and returns its position, and finishObjectHeader
        // then fills in the length, so every field write must sit between these two calls.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBoolean(out, 2, this.flagOne);
        SafeParcelWriter.writeBoolean(out, 3, this.flagTwo);
        SafeParcelWriter.writeBoolean(out, 4, this.flagThree);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
