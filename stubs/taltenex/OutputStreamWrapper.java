// Stand-in for Firebase Performance's InstrHttpOutputStream: passes the request body through.
package taltenex;

import java.io.FilterOutputStream;
import java.io.OutputStream;
import metrics.MetricsBuilder;
import timing.SamplingConfig;

public final class OutputStreamWrapper extends FilterOutputStream {
    /**
     * The builder and timer are ignored; InstrHttpOutputStream counts the request bytes.
     */
    public OutputStreamWrapper(OutputStream out, MetricsBuilder builder, SamplingConfig timer) {
        super(out);
    }
}
