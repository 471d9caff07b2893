package app.subtitles;

import app.core2.MediaFormat;
import app.extractors.Extractor;

/** Stand-in for the media player's subtitle extractor: a decoder with its format. */
public final class SubtitleExtractor implements Extractor {
    public final Object decoder;
    public final MediaFormat format;

    public SubtitleExtractor(Object decoder, MediaFormat format) {
        this.decoder = decoder;
        this.format = format;
    }
}
