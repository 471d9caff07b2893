// Stand-in for datatransport's uptime clock provider.
package clock;

import android.os.SystemClock;
import javax.inject.Provider;

public final class UptimeClockFactory implements Provider<Clock> {
    @Override
    public Clock get() {
        return SystemClock::elapsedRealtime;
    }

    public static final class Holder {
        public static final UptimeClockFactory INSTANCE = new UptimeClockFactory();
    }
}
