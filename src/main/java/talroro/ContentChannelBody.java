/*
 * Adapts a Ktor ByteReadChannel to an OkHttp RequestBody. Each writeTo call asks the provider for
 * a channel, wraps it as a blocking InputStream and then an okio Source, and copies all of it into
 * the sink. No content type is reported. A missing length is reported as -1, which OkHttp reads as
 * an unknown length.
 */
package talroro;

import okhttp3.RequestBody;

import kotlin.jvm.functions.Function0;

import okio.Okio;

import okhttp3.MediaType;

import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.jvm.javaio.BlockingKt;

import okio.BufferedSink;
import okio.Source;

import runtime.IntrinsicsUtils;

import app.io.ByteUtils;

/**
 * Тело запроса, данные которого читаются из канала.
 */
public final class ContentChannelBody extends RequestBody {
    public final Long contentLength;
    /**
     * Invoked again on every writeTo, so each write reads whatever channel the provider returns at
     * that moment.
     */
    public final Function0<ByteReadChannel> channelProvider;

    public ContentChannelBody(Long contentLength, Function0<? extends ByteReadChannel> channelProvider) {
        this.contentLength = contentLength;
        this.channelProvider = (Function0<ByteReadChannel>) channelProvider;
    }

    @Override
    public final MediaType contentType() {
        return null;
    }

    @Override
    public final long contentLength() {
        Long length = this.contentLength;
        // e.g. a null length gives -1 and 512L gives 512.
        return length != null ? length : -1L;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws java.io.IOException {
        ByteReadChannel channel = this.channelProvider.invoke();
        IntrinsicsUtils.requireNonNullParam("<this>", channel);
        Source source = Okio.source(BlockingKt.toInputStream(channel, null));

        // On failure the source is closed with the error passed along and the error is rethrown;
        // on success it is closed with no error.
        try {
            sink.writeAll(source);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                ByteUtils.closeWithSuppression(source, error);
            }
        }

        ByteUtils.closeWithSuppression(source, null);
    }
}
