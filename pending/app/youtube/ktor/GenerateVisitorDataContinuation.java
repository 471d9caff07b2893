/*
 * Holds the suspension state for the service's generateVisitorData. invokeSuspend records the
 * resumed value, marks label and calls back into the service with this object as its continuation.
 * It hands back either the suspension marker or the finished value wrapped in an Outcome.
 */
package app.youtube.ktor;

import java.io.Serializable;

import continuation.Resumable;

import core.Outcome;

import coroutines.ContinuationBase;

import coroutines.SuspendMetadata;

import suspension.SuspendMarker;

import sync.SyncLock;

@SuspendMetadata(c = "com.bratetra.innertube.YouTube", f = "YouTube.kt", l = {163, 163}, m = "generateVisitorData-IoAF18A")
public final class GenerateVisitorDataContinuation extends ContinuationBase {
    // Not read or written by this class itself.
    public SyncLock.Entry lock;
    public Object result;
    public int label;
    public final YouTube service;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before handing this object back to the service.
        this.label |= 0x80000000;
        Serializable value = this.service.generateVisitorData(this);
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // The suspension marker passes through unchanged so the caller keeps waiting. Any other
        // value is the finished result.
        return value == suspended ? value : new Outcome<>(value);
    }

    public GenerateVisitorDataContinuation(YouTube service, Resumable<? super GenerateVisitorDataContinuation> completion) {
        super((Resumable) completion);
        this.service = service;
    }
}
