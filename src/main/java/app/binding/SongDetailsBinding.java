package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Base binding of the song details dialog: one text per detail of the song and its stream. */
public abstract class SongDetailsBinding extends ViewDataBinding {
    public final TextView bitrate;
    public final TextView codecs;
    public final TextView fileSize;
    public final TextView itag;
    public final TextView loudness;
    public final TextView mediaId;
    public final TextView mimeType;
    public final TextView sampleRate;
    public final TextView songArtist;
    public final TextView songTitle;
    public final TextView volume;

    /**
     * The views are passed in alphabetical order of their names, not in display order. All are
     * TextViews, so two swapped arguments compile without error.
     */
    public SongDetailsBinding(Object bindingComponent, View root, TextView bitrate, TextView codecs, TextView fileSize,
            TextView itag, TextView loudness, TextView mediaId, TextView mimeType, TextView sampleRate,
            TextView songArtist, TextView songTitle, TextView volume) {
        // Zero local fields: no observable objects are tracked.
        super(bindingComponent, root, 0);
        this.bitrate = bitrate;
        this.codecs = codecs;
        this.fileSize = fileSize;
        this.itag = itag;
        this.loudness = loudness;
        this.mediaId = mediaId;
        this.mimeType = mimeType;
        this.sampleRate = sampleRate;
        this.songArtist = songArtist;
        this.songTitle = songTitle;
        this.volume = volume;
    }

    // The names the song details dialog's tasks use for these views: the first stream field is
    // the itag, the gain is the loudness.
    public TextView getTitleText() { return songTitle; }
    public TextView getArtistText() { return songArtist; }
    public TextView getMediaIdText() { return mediaId; }
    public TextView getChannelsText() { return itag; }
    public TextView getCodecText() { return codecs; }
    public TextView getMimeTypeText() { return mimeType; }
    public TextView getBitrateText() { return bitrate; }
    public TextView getSampleRateText() { return sampleRate; }
    public TextView getGainText() { return loudness; }
    public TextView getSizeText() { return fileSize; }
}
