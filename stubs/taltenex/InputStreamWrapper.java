// Stand-in for Firebase Performance's InstrHttpInputStream: counts the response bytes read and
// finishes the metric at the end of the stream or on close.
package taltenex;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import metrics.MetricsBuilder;
import timing.SamplingConfig;

/**
 * Each read adds its byte count, and the first end of stream or close() writes the length and
 * elapsed time into the metric and builds it, with done blocking a second build.
 */
public final class InputStreamWrapper extends FilterInputStream {
    private final MetricsBuilder builder;
    private final SamplingConfig timer;
    private long bytes;
    private boolean done;

    public InputStreamWrapper(InputStream in, MetricsBuilder builder, SamplingConfig timer) {
        super(in);
        this.builder = builder;
        this.timer = timer;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        count(b < 0 ? -1 : 1);
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        count(n);
        return n;
    }

    @Override
    public void close() throws IOException {
        finish();
        super.close();
    }

    private void count(int n) {
        if (n < 0) {
            finish();
        } else {
            bytes += n;
        }
    }

    private void finish() {
        if (!done) {
            done = true;
            builder.setResponseContentLength(bytes);
            builder.setResponseTime(timer.elapsedMicros());
            builder.build();
        }
    }
}
