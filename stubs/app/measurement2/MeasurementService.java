// Stand-in for the measurement SDK's service: no measurement service process is reached; the
// events it is asked to store are kept in `stored`, each with its app id.
package app.measurement2;

import android.util.Pair;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MeasurementService {
    public final MeasurementStorage storage = new MeasurementStorage();
    public final EventConverter converter = new EventConverter();
    public final List<Pair<Event, String>> stored = new CopyOnWriteArrayList<>();
    public boolean connected;
    private final Logger logger = new Logger();

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public Logger logger() {
        return logger;
    }

    public void connect() {
        connected = true;
    }

    public void storeEvent(Event event, String appId) {
        stored.add(new Pair<>(event, appId));
    }
}
