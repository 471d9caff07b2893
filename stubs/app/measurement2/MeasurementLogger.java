// Stand-in for the measurement SDK's logger: its status log keeps the lines logged.
package app.measurement2;

import java.util.ArrayList;
import java.util.List;

public class MeasurementLogger {
    public final StatusLog statusLog = new StatusLog();

    public static final class StatusLog {
        public final List<String> lines = new ArrayList<>();

        public void log(String line) {
            lines.add(line);
        }
    }
}
