// Stand-in for the measurement SDK's service scope: the app Context, a clock and the logger.
package app.measurement2;

import android.content.Context;

public final class AppServices {
    private final Context context;
    private final Logger logger = new Logger();

    public AppServices(Context context) {
        this.context = context;
    }

    public interface Clock {
        long currentTimeMillis();
    }

    public Context context() {
        return context;
    }

    public Clock clock() {
        return System::currentTimeMillis;
    }

    public Logger logger() {
        return logger;
    }
}
