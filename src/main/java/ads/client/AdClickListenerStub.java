/*
 * Receives click notifications through w5 and hands each one to the AdClickHandler given at
 * construction. Code 1 is the only code handled: it runs handleClick and then writes a
 * no-exception marker to the reply parcel.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.td_2;

public final class AdClickListenerStub extends td_2 implements AdClickListener {

    public final AdClickHandler listener;

    public AdClickListenerStub(AdClickHandler listener) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        this.listener.handleClick();
    }

    @Override
    public final boolean w5(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            return false;
        }
        onAdClicked();
        parcel2.writeNoException();
        return true;
    }
}
