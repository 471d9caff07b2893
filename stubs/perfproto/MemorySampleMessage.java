// Stand-in for Firebase Performance's AndroidMemoryReading message: the sample's end time and the
// app's used Java heap in kilobytes, built the way a lite message is.
package perfproto;

public final class MemorySampleMessage {
    private long endTime;
    private int usedMemoryKb;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setEndTime(MemorySampleMessage message, long endTime) {
        message.endTime = endTime;
    }

    public static void setUsedMemoryKb(MemorySampleMessage message, int usedMemoryKb) {
        message.usedMemoryKb = usedMemoryKb;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getUsedMemoryKb() {
        return usedMemoryKb;
    }

    public static final class Builder {
        public MemorySampleMessage instance = new MemorySampleMessage();

        /**
         * Empty, whereas protobuf-lite copies an already built message before writing to it.
         */
        public void copyOnWrite() {
        }

        public MemorySampleMessage build() {
            return instance;
        }
    }
}
