/*
 * Checks the network and memory metric helpers against a loopback HTTP server that answers every
 * path with 201, the 5-byte body "hello" and text/plain. Each network test wraps a real client (an
 * HttpURLConnection, an OkHttp callback or an Apache response handler) and drives one exchange
 * through it. It then reads the NetworkRequestMetric left in the builder's built field. The server
 * starts before and stops after each test, so every test gets a fresh port.
 */
package taltenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.memory.MemoryMetricCollector;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import metrics.MetricsBuilder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import perfconfig.ConfigResolver;
import perfmodel.NetworkRequestMetric;
import perfproto.MemorySampleMessage;
import timing.SamplingConfig;

public class PerformanceMetricsTest {
    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, and a backlog of 0 means the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The "/" context matches every path, so it also serves the "/songs" URL built below.
        server.createContext("/", exchange -> {
            byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/plain");
            // Passing the body length sends it as Content-Length, which the tests expect back as
            // responsePayloadBytes of 5.
            exchange.sendResponseHeaders(201, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/songs";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void memorySampleReportsKilobytes() throws InterruptedException {
        MemoryMetricCollector collector = new MemoryMetricCollector();
        // The sample is taken on the collector's executor, not on this thread, so the loop polls
        // the queue for up to five seconds.
        collector.sampleOnce(new SamplingConfig());
        long deadline = System.currentTimeMillis() + 5000;
        while (collector.samples.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        collector.executor.shutdown();
        // peek gives null if no sample arrived in time, and the next line then throws a
        // NullPointerException.
        MemorySampleMessage sample = collector.samples.peek();
        Runtime runtime = Runtime.getRuntime();
        long usedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
        // The bounds are loose because memory use moves between the sample and now. With 48 MB in
        // use now, the sample must exceed 12288 KB and stay within the current heap total.
        assertTrue(sample.getUsedMemoryKb() > usedKb / 4);
        assertTrue(sample.getUsedMemoryKb() <= runtime.totalMemory() / 1024);
    }

    @Test
    public void instrumentedConnectionRecordsCodeAndSize() throws IOException {
        MetricsBuilder builder = new MetricsBuilder(new ConfigResolver());
        HttpUrlConnectionWrapper connection = new HttpUrlConnectionWrapper(
                (HttpURLConnection) new URL(url).openConnection(), new SamplingConfig(), builder);
        // Asking for the response code sends the GET and reads the status through the wrapper.
        assertEquals(201, connection.getResponseCode());
        // The test expects null for a request of only Integer.class, and still expects the size
        // and type to be recorded.
        assertNull(connection.getContent(new Class[] {Integer.class}));

        NetworkRequestMetric metric = builder.built;
        assertEquals(url, metric.url);
        assertEquals("GET", metric.httpMethod);
        assertEquals(201, metric.httpResponseCode);
        assertEquals(5, metric.responsePayloadBytes);
        assertEquals("text/plain", metric.responseContentType);
        assertTrue(metric.timeToResponseInitiatedUs >= 0);
    }

    @Test
    public void okHttpCallbackRecordsTheResponseThenDelegates() throws InterruptedException {
        CountDownLatch delivered = new CountDownLatch(1);
        // The app callback only counts down. The checks after the wait therefore need the metric
        // to be built before MetricsCallback passes the response on.
        Callback app = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                delivered.countDown();
            }
        };
        // 42 is the client start time passed in, and the metric must carry it unchanged as
        // clientStartTimeUs.
        MetricsCallback callback = new MetricsCallback(app, new ConfigResolver(), new SamplingConfig(), 42L);
        // enqueue runs the call and the callback on OkHttp's own threads, and the latch waits up
        // to ten seconds for them.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(callback);
        assertTrue(delivered.await(10, TimeUnit.SECONDS));

        NetworkRequestMetric metric = callback.metricsBuilder.built;
        assertEquals(201, metric.httpResponseCode);
        assertEquals(5, metric.responsePayloadBytes);
        assertEquals(42L, metric.clientStartTimeUs);
        assertFalse(metric.networkClientError);
    }

    @Test
    public void okHttpFailureIsRecordedAsClientError() throws InterruptedException {
        // With the server stopped, the connection is refused, which sends OkHttp to onFailure.
        server.stop(0);
        CountDownLatch failed = new CountDownLatch(1);
        Callback app = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed.countDown();
            }

            @Override
            public void onResponse(Call call, Response response) {
            }
        };
        MetricsCallback callback = new MetricsCallback(app, new ConfigResolver(), new SamplingConfig(), 7L);
        // The empty body makes the call a POST, and that method must appear in the metric even
        // though no response came.
        new OkHttpClient().newCall(new Request.Builder().url(url).post(okhttp3.RequestBody.create(new byte[0])).build()).enqueue(callback);
        assertTrue(failed.await(10, TimeUnit.SECONDS));

        NetworkRequestMetric metric = callback.metricsBuilder.built;
        assertEquals(url, metric.url);
        assertEquals("POST", metric.httpMethod);
        assertTrue(metric.networkClientError);
    }

    @Test
    public void apacheHandlerRecordsTheResponse() throws IOException {
        // No server is needed here: a 404 response carrying the 7-byte body "missing" is built by
        // hand and handed to the wrapper.
        BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 404, "Not Found");
        response.setEntity(new StringEntity("missing"));
        response.setHeader("Content-Length", "7");
        response.setHeader("Content-Type", "text/plain");
        MetricsBuilder builder = new MetricsBuilder(new ConfigResolver());
        // The wrapper returns whatever the wrapped handler returns, here "handled", and records
        // the response into the builder.
        String result = new ResponseHandlerWrapper<String>(r -> "handled", new SamplingConfig(), builder)
                .handleResponse(response);

        assertEquals("handled", result);
        assertEquals(404, builder.built.httpResponseCode);
        assertEquals(7, builder.built.responsePayloadBytes);
        assertEquals("text/plain", builder.built.responseContentType);
    }
}
