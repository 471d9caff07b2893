// Stand-in for Firebase Performance's NetworkRequestMetricBuilder: collects one request's metric;
// build() finishes it (no upload service is reached) and keeps it in `built`.
package metrics;

import perfconfig.ConfigResolver;
import perfmodel.NetworkRequestMetric;

/**
 * Each setter writes one field straight into the message held by builder and returns this for
 * chaining, and build() returns that same message and keeps it in built.
 */
public final class MetricsBuilder {
    public final NetworkRequestMetric.Builder builder = NetworkRequestMetric.newBuilder();
    public NetworkRequestMetric built;

    public MetricsBuilder(ConfigResolver configResolver) {
    }

    public MetricsBuilder setUrl(String url) {
        builder.instance.url = url;
        return this;
    }

    public MetricsBuilder setRequestMethod(String method) {
        builder.instance.httpMethod = method;
        return this;
    }

    public MetricsBuilder setConnectStartTime(long micros) {
        builder.instance.clientStartTimeUs = micros;
        return this;
    }

    public MetricsBuilder setResponseCode(int code) {
        builder.instance.httpResponseCode = code;
        return this;
    }

    public MetricsBuilder setResponseContentType(String contentType) {
        builder.instance.responseContentType = contentType;
        return this;
    }

    public MetricsBuilder setResponseContentLength(long bytes) {
        builder.instance.responsePayloadBytes = bytes;
        return this;
    }

    public MetricsBuilder setResponseTime(long micros) {
        builder.instance.timeToResponseCompletedUs = micros;
        return this;
    }

    public MetricsBuilder setNetworkClientError() {
        builder.instance.networkClientError = true;
        return this;
    }

    public NetworkRequestMetric build() {
        built = builder.build();
        return built;
    }
}
