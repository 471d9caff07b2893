package com.bratetra.music.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The player's lyrics view. */
public class LyricsView extends android.view.View {
    /** Where the lines are aligned. */
    public enum LyricsTextPosition { LEFT, CENTER, RIGHT }

    /** Told when the user picks a time in the lyrics; answers whether it handled the seek. */
    public interface OnSeekListener {
        boolean onSeek(long millis, boolean isByUser);
    }

    public OnSeekListener onSeekListener;
    public LyricsTextPosition textPosition = LyricsTextPosition.LEFT;
    public boolean isPlaying;
    /** The lyrics shown, null when none are. */
    public String lyrics;
    /** The playback time the lyrics follow. */
    public long time;

    public LyricsView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void setOnSeekListener(OnSeekListener listener) {
        onSeekListener = listener;
    }

    /** Runs a change of the view's content on its thread, after the ones queued before it. */
    public void queueTask(Runnable task) {
        post(task);
    }

    public void setLyricsTextPosition(LyricsTextPosition position) {
        textPosition = position;
        invalidate();
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void clearLyrics() {
        lyrics = null;
        invalidate();
    }
}
