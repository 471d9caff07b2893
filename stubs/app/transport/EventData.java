// Stand-in for datatransport's EventInternal: one event's transport name, times, encoded payload,
// code and metadata.
package app.transport;

import java.util.Map;

public class EventData {
    final String transportName;
    final long eventMillis;
    final long uptimeMillis;
    final Payload payload;
    final Integer code;
    final Map<String, String> metadata;

    EventData(String transportName, long eventMillis, long uptimeMillis, Payload payload, Integer code, Map<String, String> metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.payload = payload;
        this.code = code;
        this.metadata = metadata;
    }

    public String getTransportName() {
        return transportName;
    }

    public long getEventMillis() {
        return eventMillis;
    }

    public long getUptimeMillis() {
        return uptimeMillis;
    }

    public Payload getPayload() {
        return payload;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Returns the stored map itself, which callers can change, whereas EventInternal.getMetadata
     * returns an unmodifiable view.
     */
    public Map<String, String> getMetadata() {
        return metadata;
    }

    public EventDataImpl.Builder toBuilder() {
        EventDataImpl.Builder builder = new EventDataImpl.Builder(transportName, eventMillis, uptimeMillis, payload, code);
        builder.metadata.putAll(metadata);
        return builder;
    }

    /** An encoded payload: its bytes and the name of its encoding. */
    public static final class Payload {
        public final byte[] bytes;
        public final Encoding encoding;

        /**
         * Takes a null encoding or null bytes, whereas datatransport's EncodedPayload constructor
         * throws NullPointerException for either.
         */
        public Payload(Encoding encoding, byte[] bytes) {
            this.encoding = encoding;
            this.bytes = bytes;
        }
    }

    public static final class Encoding {
        public final String name;

        public Encoding(String name) {
            this.name = name;
        }
    }
}
