// Stand-in for Firebase Performance's StorageUnit conversion: bytes to whole kilobytes.
package perfutil;

public final class MemoryUnits {
    public static int bytesToKb(long bytes) {
        return (int) (bytes / 1024L);
    }
}
