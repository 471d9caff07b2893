// Stand-in for the media player's Util, as far as its value clamp is called.
package app.util;

public final class Util {
    private Util() {
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
