// Stand-in for Crashlytics' report of one session event: when it happened, its type and the
// exception it records.
package crashreport;

public final class CrashReport {
    public final long timestamp;
    public final String type;
    public final Throwable exception;

    public CrashReport(long timestamp, String type, Throwable exception) {
        this.timestamp = timestamp;
        this.type = type;
        this.exception = exception;
    }
}
