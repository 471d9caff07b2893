/*
 * Receives paid events. w5 decodes a PaidEventParcel for code 1 and passes it to the subclass's
 * onPaidEvent, while asInterface turns an IBinder into an OnPaidEventListener that callers can
 * use.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.td_2;
import com.google.android.gms.internal.ads.ud_2;

public abstract class OnPaidEventListenerStub extends td_2 implements OnPaidEventListener {

    public static OnPaidEventListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface yields an object only when the binder lives in this process; in that
        // case the object is used directly, and otherwise calls go through a new proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        return queryLocalInterface instanceof OnPaidEventListener ? (OnPaidEventListener) queryLocalInterface : new OnPaidEventListenerProxy(iBinder);
    }

    public OnPaidEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    @Override
    public final boolean w5(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            PaidEventParcel event;
            event = (PaidEventParcel) ud_2.a(parcel, PaidEventParcel.CREATOR);
            ud_2.b(parcel);
            onPaidEvent(event);
            parcel2.writeNoException();
            return true;
        }
        // Codes other than 1 return false and leave the reply parcel untouched.
        return false;
    }
}
