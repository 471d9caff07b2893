/*
 * Declares the single callback raised when ad metadata changes, as an Android IInterface.
 */
package ads.client;

import android.os.IInterface;

public interface AdMetadataChangedListener
        extends IInterface {
    void onAdMetadataChanged();
}
