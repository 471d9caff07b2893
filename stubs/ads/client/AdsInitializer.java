// Stand-in for the Mobile Ads SDK's initializer singleton state. No settings manager runs here, so applying settings only keeps the context they are for; the ads SDK is not served here.
package ads.client;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdsInitializer {
    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList pendingListeners = new ArrayList();
    public Context settingsContext;

    public void applySettings(Context context) {
        settingsContext = context;
    }

    /** The initialization status handed to the listeners: the adapters' statuses as reported. */
    public static List reportStatuses(List statuses) {
        return Collections.unmodifiableList(new ArrayList(statuses));
    }
}
