/*
 * Implements the metadata callback by passing the parcel from a() straight to b0 with code 1. No
 * arguments are written, since the callback takes none.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.sd_2;

public final class AdMetadataChangedListenerProxy extends sd_2 implements AdMetadataChangedListener {

    public AdMetadataChangedListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
    }

    @Override
    public final void onAdMetadataChanged() {
        b0(a(), 1);
    }
}
