/*
 * Decodes incoming calls for app events. Code 1 carries two strings, read in order as name then
 * value, and passes them to onAppEvent; any other code returns false. The call goes through a cast
 * of this to ul, so a subclass that is not a ul throws ClassCastException when code 1 arrives.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.td_2;
import com.google.android.gms.internal.ads.ud_2;
import com.google.android.gms.internal.ads.ul;

public abstract class AppEventListenerStub extends td_2 implements AppEventListener {

    public static final int defaultCode = 0;

    public AppEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
    }

    @Override
    public final boolean w5(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            ud_2.b(parcel);
            ((ul) this).onAppEvent(readString, readString2);
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
