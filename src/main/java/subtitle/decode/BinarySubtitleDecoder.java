/*
 * Decodes a buffer into one event message made of two null-terminated strings, then two longs,
 * then a payload of all remaining bytes. decode wraps the buffer's backing array up to its limit
 * and returns a Metadata holding just that entry.
 */
package subtitle.decode;

import java.nio.ByteBuffer;
import java.util.Arrays;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class BinarySubtitleDecoder extends SimpleMetadataDecoder
{
    public static EventMessage parse(ParsableByteArray p) {
        // Java evaluates arguments left to right, so the reads happen in field order and the
        // payload copy starts where the second long ends.
        return new EventMessage(p.readNullTerminatedString(), p.readNullTerminatedString(), p.readLong(), p.readLong(), Arrays.copyOfRange(p.getData(), p.getPosition(), p.limit()));
    }

    @Override
    public final Metadata decode(MetadataInputBuffer s, ByteBuffer byteBuffer) {
        return new Metadata(new Metadata.Entry[] {parse(new ParsableByteArray(byteBuffer.array(), byteBuffer.limit()))});
    }
}
