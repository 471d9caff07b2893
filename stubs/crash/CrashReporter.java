// Stand-in for the Crashlytics facade (FirebaseCrashlytics): a recorded exception is persisted as
// a non-fatal event of this process's session through app/crash/events/SessionEventStore. The
// SDK takes its Context from its start-up provider; this stand-in takes the running application's.
package crash;

import android.app.ActivityThread;
import android.content.Context;
import app.crash.events.FileStore;
import app.crash.events.SessionEventStore;
import crashreport.CrashReport;
import java.io.File;
import java.util.UUID;
import settings.ConfigProviderImpl;

public final class CrashReporter {
    private static CrashReporter instance;

    public final SessionEventStore store;
    public final String sessionId = UUID.randomUUID().toString().replace("-", "");

    CrashReporter(Context context) {
        FileStore files = new FileStore(new File(context.getFilesDir(), ".crashlytics"));
        store = new SessionEventStore(files, new ConfigProviderImpl(SessionEventStore.MAX_EVENTS_PER_SESSION));
    }

    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter(ActivityThread.currentApplication());
        }
        return instance;
    }

    public void record(Throwable throwable) {
        // A null throwable is written as it is, while Crashlytics logs a warning and ignores it.
        store.writeEvent(new CrashReport(System.currentTimeMillis(), "error", throwable), sessionId, false);
    }
}
