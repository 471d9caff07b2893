// Stand-in for the media player's binary-search seeker (FLAC), as far as its timestamp converter is named.
package app.flac;

public final class BinarySeeker {
    private BinarySeeker() {
    }

    public interface TimestampConverter {
        long scaleTimestamp(long timeUs);
    }
}
