/*
 * Sends a paid event onward. ud_2.c writes the event into the parcel returned by a(), and b0 is
 * then called with code 1, the same code that OnPaidEventListenerStub.w5 accepts.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.sd_2;
import com.google.android.gms.internal.ads.ud_2;

public final class OnPaidEventListenerProxy extends sd_2 implements OnPaidEventListener {

    public OnPaidEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    @Override
    public final void onPaidEvent(PaidEventParcel event) {
        Parcel data = a();
        ud_2.c(data, event);
        b0(data, 1);
    }
}
