package app.subtitles;

import app.core2.MediaFormat;

/**
 * Stand-in for the media player's subtitle decoder factory. DEFAULT knows the formats of the
 * player's own subtitle decoders; none is bundled here, so it supports none.
 */
public interface SubtitleDecoderFactory {
    SubtitleDecoderFactory DEFAULT = new SubtitleDecoderFactory() {
        @Override
        public boolean supportsFormat(MediaFormat format) {
            return false;
        }

        @Override
        public Object createDecoder(MediaFormat format) {
            throw new IllegalArgumentException("No subtitle decoder for " + format.sampleMimeType);
        }
    };

    boolean supportsFormat(MediaFormat format);

    Object createDecoder(MediaFormat format);
}
