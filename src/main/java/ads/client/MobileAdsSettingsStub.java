/*
 * Receives binder transactions for the IMobileAdsSettingManager interface and turns each
 * transaction code into a call on a g1_2 method that a subclass must implement. w5 reads the
 * arguments from data in the exact order the caller wrote them and calls ud_2.b on data before
 * dispatching. It writes the no-exception marker before any result, so the caller reads the status
 * first. Codes 1 to 18 are handled; any other code returns false and leaves reply untouched.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.gz;
import com.google.android.gms.internal.ads.iz;
import com.google.android.gms.internal.ads.td_2;
import com.google.android.gms.internal.ads.u10;
import com.google.android.gms.internal.ads.ud_2;
import com.google.android.gms.internal.ads.v10;

import java.util.List;

import ads.client.g1_2;
import ads.client.n1_2;
import ads.client.o3_2;
import ads.client.q1_2;

public abstract class MobileAdsSettingsStub extends td_2 implements g1_2 {
    public MobileAdsSettingsStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final boolean w5(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                k();
                reply.writeNoException();
                return true;
            case 2: {
                float readFloat = data.readFloat();
                ud_2.b(data);
                j3(readFloat);
                reply.writeNoException();
                return true;
            }
            case 3: {
                String s = data.readString();
                ud_2.b(data);
                w0(s);
                reply.writeNoException();
                return true;
            }
            case 4: {
                // Booleans travel as ints: any nonzero value becomes true, so 1 and 2 both give
                // true, and only 0 gives false.
                boolean value = data.readInt() != 0;
                ud_2.b(data);
                s5(value);
                reply.writeNoException();
                return true;
            }
            case 5: {
                // The binder is read before the string here, while case 6 reads the string first;
                // both still call their target as (wrapper, s), so swapping these reads would
                // misread the caller's parcel.
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                String s = data.readString();
                ud_2.b(data);
                R1(wrapper, s);
                reply.writeNoException();
                return true;
            }
            case 6: {
                String s = data.readString();
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ud_2.b(data);
                f3(wrapper, s);
                reply.writeNoException();
                return true;
            }
            case 7: {
                // Getters write the no-exception marker first and then the value, because the
                // caller reads the status before the result.
                float value = c();
                reply.writeNoException();
                reply.writeFloat(value);
                return true;
            }
            case 8: {
                boolean result = q();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 9: {
                String text = e();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            }
            case 10: {
                String s = data.readString();
                ud_2.b(data);
                q0(s);
                reply.writeNoException();
                return true;
            }
            case 11: {
                // The raw binder goes through u10.x5 to get a v10 before ud_2.b runs, which keeps
                // the read order of data intact.
                v10 adapterCreator = u10.x5(data.readStrongBinder());
                ud_2.b(data);
                x3(adapterCreator);
                reply.writeNoException();
                return true;
            }
            case 12: {
                IBinder binder = data.readStrongBinder();
                iz callback = null;
                // A null binder leaves callback null, and E2 receives null; otherwise a
                // same-process object implementing iz is used as is, and a remote binder is
                // wrapped in gz.
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
                    callback = (iface instanceof iz) ? (iz) iface : new gz(binder);
                }
                ud_2.b(data);
                E2(callback);
                reply.writeNoException();
                return true;
            }
            case 13: {
                List list = i();
                reply.writeNoException();
                // writeTypedList records the element count followed by each element, and writes -1
                // when list is null.
                reply.writeTypedList(list);
                return true;
            }
            case 14: {
                // The o3_2 is read with its CREATOR by way of ud_2.a.
                o3_2 config = (o3_2) ud_2.a(data, o3_2.CREATOR);
                ud_2.b(data);
                G4(config);
                reply.writeNoException();
                return true;
            }
            case 15:
                g();
                reply.writeNoException();
                return true;
            case 16: {
                IBinder binder = data.readStrongBinder();
                q1_2 listener = null;
                // Same null, local and proxy handling as case 12, with n1_2 as the proxy around a
                // remote q1_2 listener.
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    listener = (iface instanceof q1_2) ? (q1_2) iface : new n1_2(binder);
                }
                ud_2.b(data);
                d5(listener);
                reply.writeNoException();
                return true;
            }
            case 17: {
                boolean value = data.readInt() != 0;
                ud_2.b(data);
                e0(value);
                reply.writeNoException();
                return true;
            }
            case 18: {
                String s = data.readString();
                ud_2.b(data);
                a0(s);
                reply.writeNoException();
                return true;
            }
            // Unknown codes return false and write nothing to reply.
            default:
                return false;
        }
    }
}
