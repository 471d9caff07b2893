/*
 * Binder interface for the advertising-id service; every method may fail with RemoteException.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    boolean isLimitAdTrackingEnabled() throws RemoteException;

    String getId() throws RemoteException;

    boolean isAdIdTrackingEnabled() throws RemoteException;
}
