package prinoto;

import com.bratetra.music.ui.widgets.LyricsView;

/** Placeholder beside the pending first-commit runnable (issue 9): shows the lyrics text in the view. */
public final class LyricsLoadRunnable implements Runnable {
    public final LyricsView lyricsView;
    public final String lyrics;

    public LyricsLoadRunnable(LyricsView lyricsView, String lyrics) {
        this.lyricsView = lyricsView;
        this.lyrics = lyrics;
    }

    @Override
    public final void run() {
        lyricsView.lyrics = lyrics;
        lyricsView.invalidate();
    }
}
