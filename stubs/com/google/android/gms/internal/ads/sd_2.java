// Stand-in for the Mobile Ads SDK's base binder proxy: writes the interface token and transacts (R8 name sd_2); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class sd_2 implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected sd_2(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A data parcel that already holds the interface token. */
    protected final Parcel a() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Transacts and returns the reply, checked for a remote exception; the caller recycles it. */
    protected final Parcel c0(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            throw e.rethrowAsRuntimeException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** Transacts a call that returns nothing. */
    protected final void b0(Parcel data, int code) {
        c0(data, code).recycle();
    }
}
