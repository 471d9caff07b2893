/*
 * Abstract Binder-side base; concrete subclasses must implement the three service methods.
 */
package ads.identifier;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdService, IInterface {
    public static final int VERSION = 0;
}
