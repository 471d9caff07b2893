// Stand-in for datatransport's wall-time clock provider.
package clock;

import javax.inject.Provider;

public final class EventClockFactory implements Provider<Clock> {
    @Override
    public Clock get() {
        return System::currentTimeMillis;
    }

    public static final class Holder {
        public static final EventClockFactory INSTANCE = new EventClockFactory();
    }
}
