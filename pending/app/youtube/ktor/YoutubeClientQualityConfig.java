package app.youtube.ktor;

import compression.Compression;

import compression.DeflateEncoder;

import compression.GzipEncoder;

import core.ListRow;

import encoding.BrotliDecoder;

import functions.UnaryFunction;

import runtime.Checks;

import runtime.LambdaBase;

/**
 * Configures the compression plugin; one shared stateless instance is enough.
 */
public final class YoutubeClientQualityConfig extends LambdaBase implements UnaryFunction {
    public static final YoutubeClientQualityConfig INSTANCE = new YoutubeClientQualityConfig();

    @Override
    public final Object invoke(Object obj) {
        Compression.Config install = (Compression.Config) obj;
        Checks.checkNotNull("$this$install", install);
        // Quality values run highest first, so a server that offers several codings is asked for
        // Brotli first, then gzip at 0.9, then deflate at 0.8.
        install.addEncoder(BrotliDecoder.INSTANCE, Float.valueOf(1.0f));
        install.addEncoder(GzipEncoder.INSTANCE, Float.valueOf(0.9f));
        install.addEncoder(DeflateEncoder.INSTANCE, Float.valueOf(0.8f));
        return ListRow.INSTANCE;
    }

    public YoutubeClientQualityConfig() {
        super(1);
    }
}
