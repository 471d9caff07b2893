/*
 * Declares the response phases and runs interceptors, with an HttpRequestBuilder as context, in
 * the order Before, State, Monitoring, Engine, Receive given to the constructor.
 */
package app.network;

import io.ktor.util.pipeline.Pipeline;

import io.ktor.util.pipeline.PipelinePhase;

public final class HttpResponsePipeline extends Pipeline<Object, HttpRequestBuilder> {
    public static final PipelinePhase BEFORE;
    public static final PipelinePhase ENGINE;
    public static final PipelinePhase MONITORING;
    public static final PipelinePhase RECEIVE;
    public static final PipelinePhase STATE;
    public final boolean bodyAware;

    static {
        BEFORE = new PipelinePhase("Before");
        STATE = new PipelinePhase("State");
        MONITORING = new PipelinePhase("Monitoring");
        ENGINE = new PipelinePhase("Engine");
        RECEIVE = new PipelinePhase("Receive");
    }

    public HttpResponsePipeline(boolean z) {
        super(BEFORE, STATE, MONITORING, ENGINE, RECEIVE);
        this.bodyAware = z;
    }

    @Override
    public final boolean getDevelopmentMode() {
        return this.bodyAware;
    }
}
