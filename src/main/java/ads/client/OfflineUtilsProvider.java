/*
 * Supplies an offline-utils object in one of two ways: c() looks up a creator binder and calls A0
 * on it with the wrapped context and signals, while b() asks a w0_2 for the object through x1. a()
 * always returns null. For the exceptions it catches, c() returns null instead of throwing.
 */
package ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.gb0;
import com.google.android.gms.internal.ads.hb0;
import com.google.android.gms.internal.ads.s10;
import com.google.android.gms.internal.ads.s40;
import com.google.android.gms.internal.ads.t40;
import com.google.android.gms.internal.ads.v10;
import com.google.android.gms.internal.ads.v40;

import ads.client.o_2;
import ads.client.w0_2;

public final class OfflineUtilsProvider extends o_2 {
    public final Context context;
    /**
     * The s10 given as buildType, stored as a v10 and passed unchanged to both A0 and x1.
     */
    public final v10 signals;

    public OfflineUtilsProvider(Context Context, s10 buildType) {
        this.context = Context;
        this.signals = buildType;
    }

    @Override
    public final Object c() {
        IObjectWrapper context = ObjectWrapper.wrap(this.context);
        s40 result = null;
        v40 creator;
        try {
            // Any exception while fetching or casting the binder ends c() with null before A0 is
            // tried.
            IBinder iBinder = hb0.a(this.context).b("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
            if (iBinder == null) {
                // With no binder, creator stays null and the A0 call below throws
                // NullPointerException, which is caught, so c() returns null.
                creator = null;
            } else {
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                if (queryLocalInterface instanceof v40) {
                    creator = (v40) queryLocalInterface;
                } else {
                    // A binder from another process gets the t40 proxy; a same-process v40 is used
                    // directly.
                    creator = new t40(iBinder);
                }
            }
        } catch (Exception e) {
            return result;
        }
        try {
            result = creator.A0(context, this.signals);
        } catch (Exception e) {
            // only binder failures and a missing creator are swallowed
            if (!(e instanceof gb0) && !(e instanceof RemoteException) && !(e instanceof NullPointerException)) {
                throw e;
            }
        }
        return result;
    }

    @Override
    public final Object a() {
        return null;
    }

    @Override
    public final Object b(w0_2 loadedPackage) {
        // Unlike c(), nothing here is caught, so any exception from x1 reaches the caller.
        return loadedPackage.x1(ObjectWrapper.wrap(this.context), this.signals, 224400000);
    }
}
