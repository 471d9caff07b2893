// Stand-in for the Mobile Ads SDK's remote ad interface, as far as its video controller is asked.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import ads.client.VideoController;

public interface r30 {
    VideoController c() throws RemoteException;
}
