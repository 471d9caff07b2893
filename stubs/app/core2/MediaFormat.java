package app.core2;

/** Stand-in for the media player's track format (ExoPlayer's Format) as the extractor lambda passes it on. */
public final class MediaFormat {
    public final String sampleMimeType;

    public MediaFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
