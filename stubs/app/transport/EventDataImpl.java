// Stand-in for datatransport's AutoValue_EventInternal and its builder.
package app.transport;

import java.util.HashMap;
import java.util.Map;

public final class EventDataImpl extends EventData {
    EventDataImpl(String transportName, long eventMillis, long uptimeMillis, Payload payload, Integer code, Map<String, String> metadata) {
        super(transportName, eventMillis, uptimeMillis, payload, code, metadata);
    }

    public static final class Builder {
        final String transportName;
        final long eventMillis;
        final long uptimeMillis;
        final Payload payload;
        final Integer code;
        final Map<String, String> metadata = new HashMap<>();

        /**
         * Accepts a null transport name or payload, whereas EventInternal's builder rejects null
         * required properties with an exception.
         */
        public Builder(String transportName, long eventMillis, long uptimeMillis, Payload payload, Integer code) {
            this.transportName = transportName;
            this.eventMillis = eventMillis;
            this.uptimeMillis = uptimeMillis;
            this.payload = payload;
            this.code = code;
        }

        public Builder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public EventData build() {
            return new EventDataImpl(transportName, eventMillis, uptimeMillis, payload, code, new HashMap<>(metadata));
        }
    }
}
