// Stand-in for Crashlytics' analytics listener: keeps each forwarded analytics event (its id and
// extras) as a breadcrumb.
package crash;

import android.os.Bundle;
import android.util.Pair;
import connector.EventConnector;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalyticsEventReceiver implements EventConnector.Listener {
    public final List<Pair<Integer, Bundle>> breadcrumbs = new CopyOnWriteArrayList<>();

    @Override
    public void onMessage(int id, Bundle extras) {
        breadcrumbs.add(new Pair<>(id, extras));
    }
}
