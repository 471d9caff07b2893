package format;

/** Formats a duration in milliseconds as m:ss, or h:mm:ss from an hour on. */
public final class TimeFormatter {
    public static String formatTime(long millis) {
        return formatDuration(millis);
    }

    public static String formatDuration(Long millis) {
        // Null counts as 0, giving "0:00". 3725000 ms gives "1:02:05".
        long seconds = millis == null ? 0 : millis / 1000;
        long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%d:%02d", m, s);
    }
}
