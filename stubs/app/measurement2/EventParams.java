// Stand-in for the measurement SDK's EventParams: an event's parameters in a Bundle.
package app.measurement2;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public final class EventParams {
    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            map.put(key, bundle.get(key));
        }
        return map;
    }
}
