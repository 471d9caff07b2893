package app.network;

import com.google.android.gms.internal.ads.a8_2;

import pipeline.Pipeline;

public final class HttpRequestPipeline extends Pipeline<Object, HttpRequestBuilder> {
    public static final a8_2 BEFORE;
    public static final a8_2 RENDER;
    public static final a8_2 SEND;
    public static final a8_2 STATE;
    public static final a8_2 TRANSFORM;
    public final boolean bodyAware;

    static {
        BEFORE = new a8_2("Before");
        STATE = new a8_2("State");
        TRANSFORM = new a8_2("Transform");
        RENDER = new a8_2("Render");
        SEND = new a8_2("Send");
    }

    public HttpRequestPipeline(boolean z) {
        // The argument order fixes the phase order: Before, State, Transform, Render, Send.
        // Reordering the arguments reorders the phases.
        super(BEFORE, STATE, TRANSFORM, RENDER, SEND);
        this.bodyAware = z;
    }

    @Override
    public final boolean isBodyAware() {
        return this.bodyAware;
    }
}
