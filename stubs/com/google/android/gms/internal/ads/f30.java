// Stand-in for a Mobile Ads SDK remote load callback (R8 name f30); no ad service answers here.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface f30 {
    void s(Object failure) throws RemoteException;
}
