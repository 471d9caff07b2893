package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.v0_2;

import options.FlagSet;
import safeparcel.BaseParcelable;

public final class BooleanFlagsParcel extends BaseParcelable {
    public static final Parcelable.Creator<BooleanFlagsParcel> CREATOR;
    public final boolean flagOne;
    public final boolean flagThree;
    public final boolean flagTwo;

    static {
        CREATOR = new BooleanFlagsParcelCreator();
    }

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
        // Field ids 2, 3 and 4 carry flagOne, flagTwo and flagThree; the creator must read the
        // same ids.
        int start = v0_2.u(out, 20293);
        v0_2.i(out, 2, this.flagOne);
        v0_2.i(out, 3, this.flagTwo);
        v0_2.i(out, 4, this.flagThree);
        v0_2.E(out, start);
    }
}
