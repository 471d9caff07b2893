/*
 * Zero-argument function that returns the content's read channel each time it runs. The content
 * must be a ReadChannelContent, or the cast throws ClassCastException on invocation.
 */
package talroro;

import kotlin.jvm.functions.Function0;

import io.ktor.http.content.OutgoingContent;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the channel from which the content is read.
 */
public final class ResultProvider extends Lambda implements Function0 {
    public final OutgoingContent content;

    public ResultProvider(OutgoingContent content) {
        super(0);
        this.content = content;
    }

    @Override
    public Object invoke() {
        return ((OutgoingContent.ReadChannelContent) content).readFrom();
    }
}
