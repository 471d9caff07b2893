package talroro;

import callbacks.ItemCallback;

import content.OutgoingContent;

import runtime.Lambda;

/**
 * Supplies the channel from which the content is read.
 */
public final class ResultProvider extends Lambda implements ItemCallback {
    public final OutgoingContent content;

    public ResultProvider(OutgoingContent content) {
        super(0);
        this.content = content;
    }

    @Override
    public Object invoke() {
        // The cast requires ReadChannelContent. Any other kind of content throws
        // ClassCastException.
        return ((OutgoingContent.ReadChannelContent) content).readFrom();
    }
}
