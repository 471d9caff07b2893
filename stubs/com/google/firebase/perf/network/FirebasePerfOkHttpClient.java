// Stand-in for Firebase Performance's OkHttp instrumentation: finishes the metric of an OkHttp
// response.
package com.google.firebase.perf.network;

import metrics.MetricsBuilder;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fills the builder from the response and its body, then builds it; unlike the Firebase class, it
 * records no request body size.
 */
public final class FirebasePerfOkHttpClient {
    public static void sendNetworkMetric(Response response, MetricsBuilder builder, long startTime, long responseCompletedMicros) {
        Request request = response.request();
        builder.setUrl(request.url().toString());
        builder.setRequestMethod(request.method());
        ResponseBody body = response.body();
        if (body != null) {
            if (body.contentLength() != -1) {
                builder.setResponseContentLength(body.contentLength());
            }
            MediaType type = body.contentType();
            if (type != null) {
                builder.setResponseContentType(type.toString());
            }
        }
        builder.setResponseCode(response.code());
        builder.setConnectStartTime(startTime);
        builder.setResponseTime(responseCompletedMicros);
        builder.build();
    }
}
