package prinoto;

import com.bratetra.music.ui.widgets.LyricsView;

/** Placeholder beside the pending first-commit runnable (issue 9): moves the view to a playback time. */
public final class LyricsScrollRunnable implements Runnable {
    public final LyricsView lyricsView;
    public final long startTime;
    public final boolean animate;

    public LyricsScrollRunnable(LyricsView lyricsView, long startTime, boolean animate) {
        this.lyricsView = lyricsView;
        this.startTime = startTime;
        this.animate = animate;
    }

    @Override
    public final void run() {
        lyricsView.time = startTime;
        lyricsView.invalidate();
    }
}
