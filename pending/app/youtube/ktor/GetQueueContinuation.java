/*
 * Holds the suspension state for the service's getQueue. invokeSuspend stores the resumed value,
 * marks label and re-enters getQueue with this object. It returns the suspension marker as is, or
 * wraps the result in an Outcome.
 */
package app.youtube.ktor;

import java.io.Serializable;

import continuation.Resumable;

import core.Outcome;

import coroutines.ContinuationBase;

import coroutines.SuspendMetadata;

import suspension.SuspendMarker;

@SuspendMetadata(c = "com.bratetra.innertube.YouTube", f = "YouTube.kt", l = {158, 193}, m = "getQueue-0E7RQCE")
public final class GetQueueContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final YouTube service;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // Both arguments are null here, and this continuation is the only state passed into the
        // call.
        Serializable value = this.service.getQueue(null, null, this);
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // Only the marker is returned unwrapped, so callers can tell a pause from a result.
        return value == suspended ? value : new Outcome<>(value);
    }

    public GetQueueContinuation(YouTube service, Resumable<? super GetQueueContinuation> completion) {
        super((Resumable) completion);
        this.service = service;
    }
}
