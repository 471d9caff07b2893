/*
 * Adapts Brotli decompression to the HTTP client's content-encoding plugin, which picks an encoder
 * by the name it reports. Only decoding works: the compressed channel is turned into a blocking
 * InputStream, wrapped by the Brotli reader, and copied back into a new channel. The single shared
 * INSTANCE holds no state, so one object can serve every response.
 */
package encoding;

import org.brotli.dec.BrotliInputStream;

import io.ktor.utils.io.jvm.javaio.ReadingKt;

import kotlin.jvm.internal.Intrinsics;

import io.ktor.client.plugins.compression.ContentEncoder;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.jvm.javaio.BlockingKt;

import io.ktor.utils.io.pool.ByteBufferPool;
import io.ktor.utils.io.pool.ObjectPool;

import java.nio.ByteBuffer;

public final class BrotliDecoder implements ContentEncoder {
  public static final BrotliDecoder INSTANCE = new BrotliDecoder();

  @Override
  public final String getName() {
    // Must equal the Content-Encoding token the server sends, or this decoder is never selected.
    return "br";
  }

  @Override
  public final ByteReadChannel encode(CoroutineScope scope, ByteReadChannel source) {
    // No Brotli encoder is served; requests are sent uncompressed.
    throw new UnsupportedOperationException("br encoding");
  }

  @Override
  public final ByteReadChannel decode(CoroutineScope scope, ByteReadChannel source) {
    Intrinsics.checkNotNullParameter(scope, "<this>");
    Intrinsics.checkNotNullParameter(source, "source");
    BrotliInputStream src;
    try {
      src = new BrotliInputStream(BlockingKt.toInputStream(source, null));
    } catch (java.io.IOException e) {
      // The checked exception from building the Brotli reader is rethrown unchecked, because the
      // overridden signature declares none.
      throw new java.io.UncheckedIOException(e);
    }
    // Reads from the Brotli stream block, so they run on the IO dispatcher, and a fresh buffer
    // pool is made for each decoded body.
    CoroutineDispatcher context = Dispatchers.getIO();
    ObjectPool<ByteBuffer> pool = new ByteBufferPool();
    return ReadingKt.toByteReadChannel(src, context, pool);
  }
}
