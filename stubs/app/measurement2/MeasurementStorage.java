// Stand-in for the measurement SDK's storage of per-app EES rules.
package app.measurement2;

import com.google.android.gms.internal.measurement.r0_2;
import java.util.HashMap;
import java.util.Map;

public final class MeasurementStorage {
    public final Map<String, r0_2> eesRules = new HashMap<>();

    public boolean hasEesConfig(String appName) {
        return eesRules.containsKey(appName);
    }
}
