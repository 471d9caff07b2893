/*
 * Setup block for the content-encoding plugin. It registers Brotli, gzip and deflate with falling
 * quality values, through one shared instance.
 */
package app.youtube.ktor;

import io.ktor.client.plugins.compression.ContentEncoding;

import io.ktor.client.plugins.compression.DeflateEncoder;

import io.ktor.client.plugins.compression.GZipEncoder;

import kotlin.Unit;

import encoding.BrotliDecoder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class YoutubeClientQualityConfig extends Lambda implements Function1 {
    public static final YoutubeClientQualityConfig INSTANCE = new YoutubeClientQualityConfig();

    @Override
    public final Object invoke(Object obj) {
        ContentEncoding.Config install = (ContentEncoding.Config) obj;
        Intrinsics.checkNotNullParameter(install, "$this$install");
        // The weights 1.0, 0.9 and 0.8 become quality values in Accept-Encoding. A server that
        // supports all three is asked to prefer Brotli, then gzip, then deflate.
        install.customEncoder(BrotliDecoder.INSTANCE, Float.valueOf(1.0f));
        install.customEncoder(GZipEncoder.INSTANCE, Float.valueOf(0.9f));
        install.customEncoder(DeflateEncoder.INSTANCE, Float.valueOf(0.8f));
        return Unit.INSTANCE;
    }

    public YoutubeClientQualityConfig() {
        super(1);
    }
}
