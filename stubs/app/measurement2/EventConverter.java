// Stand-in for the measurement SDK's converter between events and the EES engine's event form.
package app.measurement2;

import android.os.Bundle;
import com.google.android.gms.internal.measurement.b_2;
import java.util.HashMap;
import java.util.Map;

public final class EventConverter {
    public static HashMap<String, Object> convertParams(Map<String, Object> params, boolean includeInternal) {
        HashMap<String, Object> converted = new HashMap<>();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (includeInternal || !param.getKey().startsWith("_")) {
                converted.put(param.getKey(), param.getValue());
            }
        }
        return converted;
    }

    public static Event toEvent(b_2 event) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> param : event.c.entrySet()) {
            bundle.putString(param.getKey(), String.valueOf(param.getValue()));
        }
        return new Event(event.a, new EventParams(bundle), "app", event.b);
    }
}
