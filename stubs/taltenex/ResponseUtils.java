// Stand-in for Firebase Performance's NetworkRequestMetricBuilderUtil: the length and type of an
// Apache response, and the metric of a request that failed.
package taltenex;

import metrics.MetricsBuilder;
import org.apache.http.Header;
import org.apache.http.HttpResponse;
import timing.SamplingConfig;

public final class ResponseUtils {
    public static Long getContentLength(HttpResponse response) {
        Header header = response.getFirstHeader("content-length");
        try {
            return header == null ? null : Long.parseLong(header.getValue());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String getContentType(HttpResponse response) {
        Header header = response.getFirstHeader("content-type");
        return header == null ? null : header.getValue();
    }

    /** Ends the metric of a request that threw: the time so far, marked as a client error. */
    public static void logError(SamplingConfig timer, MetricsBuilder builder) {
        builder.setResponseTime(timer.getDuration());
        // Set even when a response code exists; the SDK sets it only without one.
        builder.setNetworkClientError();
        builder.build();
    }
}
