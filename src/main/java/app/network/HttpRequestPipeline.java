/*
 * Declares the request phases and runs interceptors over a request subject, with an
 * HttpRequestBuilder as context, in the order Before, State, Transform, Render, Send given to the
 * constructor.
 */
package app.network;

import io.ktor.util.pipeline.Pipeline;

import io.ktor.util.pipeline.PipelinePhase;

public final class HttpRequestPipeline extends Pipeline<Object, HttpRequestBuilder> {
    public static final PipelinePhase BEFORE;
    public static final PipelinePhase RENDER;
    public static final PipelinePhase SEND;
    public static final PipelinePhase STATE;
    public static final PipelinePhase TRANSFORM;
    public final boolean bodyAware;

    static {
        BEFORE = new PipelinePhase("Before");
        STATE = new PipelinePhase("State");
        TRANSFORM = new PipelinePhase("Transform");
        RENDER = new PipelinePhase("Render");
        SEND = new PipelinePhase("Send");
    }

    public HttpRequestPipeline(boolean z) {
        super(BEFORE, STATE, TRANSFORM, RENDER, SEND);
        this.bodyAware = z;
    }

    @Override
    public final boolean getDevelopmentMode() {
        return this.bodyAware;
    }
}
