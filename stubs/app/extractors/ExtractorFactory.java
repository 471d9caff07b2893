package app.extractors;

import android.net.Uri;

import java.util.Map;

/** Stand-in for the media player's extractor factory (ExoPlayer's ExtractorsFactory). */
public interface ExtractorFactory {
    Extractor[] create(Uri url, Map responseHeaders);
}
