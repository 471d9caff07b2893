package encoding;

import brotli.BrotliStream;

import channels.ChannelCoroutines;

import checks.NullChecks;

import compression.ContentCoder;

import coroutines.AsyncDispatchers;
import coroutines.AsyncScope;
import coroutines.GlobalAsyncScope;

import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.jvm.javaio.d_2;
import io.ktor.utils.io.jvm.javaio.h_2;

import kotlinx.coroutines.scheduling.b_2;

import pools.BufferPool;
import pools.BufferPools;

/**
 * Content coder for the "br" encoding; a single shared instance is used.
 */
public final class BrotliDecoder implements ContentCoder {
  public static final BrotliDecoder INSTANCE = new BrotliDecoder();

  @Override
  public final String getName() {
    return "br";
  }

  @Override
  public final ByteReadChannel decode(AsyncScope scope, ByteReadChannel source) {
    NullChecks.checkNotNull("<this>", scope);
    NullChecks.checkNotNull("source", source);
    BrotliStream src = new BrotliStream(new d_2(source, null));
    GlobalAsyncScope globalScope = GlobalAsyncScope.INSTANCE;
    b_2 context = AsyncDispatchers.IO;
    BufferPool pool = BufferPools.DEFAULT;
    NullChecks.checkNotNull("context", context);
    NullChecks.checkNotNull("pool", pool);
    return ChannelCoroutines.writer(globalScope, context, true, new h_2(pool, src, null)).channel;
  }
}
