package talroro;

import androidx.fragment.app.z_2;

import callbacks.ItemCallback;

import com.google.android.gms.internal.ads.ak0;

import httpclient.MediaType;

import io.ktor.utils.io.l_2;

import iobuffer.BufferedSink;
import iobuffer.Source;

import runtime.IntrinsicsUtils;

import app.io.ByteUtils;

/**
 * Тело запроса, данные которого читаются из канала.
 */
public final class ContentChannelBody extends z_2 {
    public final Long contentLength;
    public final ItemCallback<l_2> channelProvider;

    public ContentChannelBody(Long contentLength, ItemCallback<? extends l_2> channelProvider) {
        this.contentLength = contentLength;
        this.channelProvider = (ItemCallback<l_2>) channelProvider;
    }

    @Override
    public final MediaType a0() {
        // No media type is reported for this body.
        return null;
    }

    @Override
    public final long Z() {
        Long length = this.contentLength;
        // A null length is returned as -1.
        return length != null ? length : -1L;
    }

    @Override
    public final void u0(BufferedSink sink) {
        // The channel is fetched again on each write, so every write reads from a new provider
        // result.
        l_2 channel = this.channelProvider.invoke();
        IntrinsicsUtils.requireNonNullParam("<this>", channel);
        Source source = ak0.p(new io.ktor.utils.io.jvm.javaio.d_2(channel, null));

        // On failure the source is closed with the error passed along, and the original error is
        // rethrown. On success it is closed with null.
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
