// Stand-in for the measurement connector's AnalyticsConnector: its listener is told of forwarded
// analytics events.
package connector;

import android.os.Bundle;

public interface EventConnector {
    interface Listener {
        void onMessage(int id, Bundle extras);
    }
}
