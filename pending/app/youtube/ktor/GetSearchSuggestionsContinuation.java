/*
 * Holds the suspension state for the service's getSearchSuggestions. invokeSuspend saves the
 * resumed value, marks label and re-enters the service with this object. It returns the suspension
 * marker itself, or the result wrapped in an Outcome.
 */
package app.youtube.ktor;

import java.io.Serializable;

import continuation.Resumable;

import core.Outcome;

import coroutines.ContinuationBase;

import coroutines.SuspendMetadata;

import suspension.SuspendMarker;

@SuspendMetadata(c = "com.bratetra.innertube.YouTube", f = "YouTube.kt", l = {45, 193}, m = "getSearchSuggestions-gIAlu-s")
public final class GetSearchSuggestionsContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final YouTube service;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // The single argument is null, and this continuation carries the state into the call.
        Serializable value = this.service.getSearchSuggestions(null, this);
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // The identity check against the marker decides between still suspended and finished.
        return value == suspended ? value : new Outcome<>(value);
    }

    public GetSearchSuggestionsContinuation(YouTube service, Resumable<? super GetSearchSuggestionsContinuation> completion) {
        super((Resumable) completion);
        this.service = service;
    }
}
