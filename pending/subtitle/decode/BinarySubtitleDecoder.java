package subtitle.decode;

import java.nio.ByteBuffer;
import java.util.Arrays;

import decoding.BufferDecoder;

import mediautil.ParsableBytes;

import metadata.InputBuffer;
import metadata.Metadata;

public final class BinarySubtitleDecoder extends BufferDecoder
{
    /**
     * Reads the layout MessageEncoder.encode writes: two null-terminated strings, two longs, then
     * every remaining byte up to the limit as data.
     */
    public static EventMessage parse(ParsableBytes p) {
        return new EventMessage(p.readNullTerminatedString(), p.readNullTerminatedString(), p.readLong(), p.readLong(), Arrays.copyOfRange(p.data, p.position, p.limit));
    }

    @Override
    public final Metadata decode(InputBuffer s, ByteBuffer byteBuffer) {
        Object shared = ParsableBytes.DEFAULT;
        // Reads the backing array, so the buffer must be array-backed.
        return new Metadata(new Metadata.Entry[] {parse(new ParsableBytes(byteBuffer.limit(), byteBuffer.array()))});
    }
}
