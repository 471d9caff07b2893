// Stand-in for Play services base's resolve-account response; play-services-base is not served here.
package accounts;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

public final class ResolveAccountResult {
    public final ConnectionResult status;
    public final IBinder accessorBinder;

    public ResolveAccountResult(ConnectionResult status, IBinder accessorBinder) {
        this.status = status;
        this.accessorBinder = accessorBinder;
    }
}
