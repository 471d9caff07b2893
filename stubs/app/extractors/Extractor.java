package app.extractors;

/** Stand-in for the media player's container extractor type (ExoPlayer's Extractor): a marker here. */
public interface Extractor {
}
