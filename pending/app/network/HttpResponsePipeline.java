package app.network;

import com.google.android.gms.internal.ads.a8_2;

import pipeline.Pipeline;

public final class HttpResponsePipeline extends Pipeline<Object, HttpRequestBuilder> {
    public static final a8_2 BEFORE;
    public static final a8_2 ENGINE;
    public static final a8_2 MONITORING;
    public static final a8_2 RECEIVE;
    public static final a8_2 STATE;
    public final boolean bodyAware;

    static {
        BEFORE = new a8_2("Before");
        STATE = new a8_2("State");
        MONITORING = new a8_2("Monitoring");
        ENGINE = new a8_2("Engine");
        RECEIVE = new a8_2("Receive");
    }

    public HttpResponsePipeline(boolean z) {
        // The argument order fixes the phase order: Before, State, Monitoring, Engine, Receive.
        // Reordering the arguments reorders the phases.
        super(BEFORE, STATE, MONITORING, ENGINE, RECEIVE);
        this.bodyAware = z;
    }

    @Override
    public final boolean isBodyAware() {
        return this.bodyAware;
    }
}
