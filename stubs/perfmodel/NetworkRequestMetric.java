// Stand-in for Firebase Performance's NetworkRequestMetric message: what one HTTP request
// recorded, built the way a lite message is.
package perfmodel;

/**
 * Public fields hold one request's data, and Builder wraps one instance of it.
 */
public final class NetworkRequestMetric {
    public String url;
    public String httpMethod;
    public int httpResponseCode;
    public String responseContentType;
    public long responsePayloadBytes = -1;
    public long clientStartTimeUs;
    public long timeToResponseInitiatedUs;
    public long timeToResponseCompletedUs;
    public boolean networkClientError;

    public static void setResponseStartTimeMicros(NetworkRequestMetric metric, long micros) {
        metric.timeToResponseInitiatedUs = micros;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public NetworkRequestMetric instance = new NetworkRequestMetric();

        /**
         * This is empty, unlike protobuf lite, which copies a built message before a write, so
         * here writes after build() still change the returned metric.
         */
        public void copyOnWrite() {
        }

        public NetworkRequestMetric build() {
            return instance;
        }
    }
}
