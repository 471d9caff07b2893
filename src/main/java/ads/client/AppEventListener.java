/*
 * Declares one callback that delivers an app event as a name and a value string.
 */
package ads.client;

import android.os.IInterface;

public interface AppEventListener
        extends IInterface {
    void onAppEvent(String name, String value);
}
