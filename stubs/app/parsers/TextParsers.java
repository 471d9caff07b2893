package app.parsers;

import app.core2.MediaFormat;
import app.extractors.Extractor;

/** Stand-in for the media player's text-track helpers. */
public final class TextParsers {
    private TextParsers() {
    }

    /** The extractor for a subtitle format no decoder supports: it keeps only the format. */
    public static final class Fallback implements Extractor {
        public final MediaFormat format;

        public Fallback(MediaFormat format) {
            this.format = format;
        }
    }
}
