/*
 * Finds which lyric line is current at a playback time and moves a LyricsView's highlight to it.
 * The time is first shifted forward by animationDuration, and a binary search then picks the last
 * line whose time is not after it. Only when that index differs from currentLine does the code
 * update previousLine and currentLine, animate or set the highlight value, and scroll the view.
 * The animate flag chooses between a timed transition and an immediate jump.
 */
package prinoto;

import android.animation.ValueAnimator;
import android.widget.Scroller;

import kotlin.jvm.internal.Intrinsics;

import com.bratetra.music.ui.widgets.LyricsView;

import java.util.ArrayList;

import listeners.ViewAnimatorUpdateListener;

import app.lyrics.LyricLine;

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
        LyricsView view = lyricsView;
        if (view.hasLyrics()) {
            if (view.isLyricsActive) {
                long duration = view.animationDuration;
                // Adding animationDuration starts the switch that much early, so a transition of
                // that length ends close to the line's own time.
                long time = startTime + duration;
                ArrayList lines = view.lyricLines;
                int high = lines.size();
                int low = 0;
                int newHighlightedRow;
                // Binary search for the line playing at the given time
                while (true) {
                    // This branch is reached when no line qualifies, for example when the time is
                    // before the first line; row 0 is used then.
                    if (low > high) {
                        newHighlightedRow = 0;
                        break;
                    }
                    // Example with line times 0, 5000 and 10000 and a target of 7000: mid is 1,
                    // 7000 is not before 5000, low becomes 2, 7000 is before 10000, so row 1 is
                    // chosen.
                    newHighlightedRow = (low + high) / 2;
                    if (time < ((LyricLine) lines.get(newHighlightedRow)).time) {
                        high = newHighlightedRow - 1;
                        continue;
                    }
                    // Here the line at mid does not start after the target. It is the answer when
                    // it is the last line or when the next line starts later.
                    low = newHighlightedRow + 1;
                    if (low >= lines.size() || time < ((LyricLine) lines.get(low)).time) {
                        break;
                    }
                }
                int row = view.currentLine;
                // Nothing changes while the same line is still current, so repeated calls within
                // one line do not restart the animation or the scroll.
                if (newHighlightedRow != row) {
                    view.previousLine = row;
                    view.currentLine = newHighlightedRow;
                    if (animate) {
                        // The highlight animation uses the same animationDuration that was used
                        // for the look-ahead.
                        ValueAnimator animator = ValueAnimator.ofFloat(view.animationStartValue, view.animationEndValue);
                        animator.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
                        animator.setDuration(view.animationDuration);
                        animator.addUpdateListener(new ViewAnimatorUpdateListener(view, 1));
                        animator.start();
                    } else {
                        // Without animation, the highlight value jumps straight to its end value.
                        view.animationValue = view.animationEndValue;
                    }

                    if (!animate) {
                        // An immediate jump also stops any running scroller motion, so a fling
                        // cannot keep moving the lyrics afterward.
                        Scroller scroller = view.scroller;
                        if (scroller == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("scroller");
                            throw null;
                        }
                        scroller.forceFinished(true);
                    }

                    // Leave the position alone while the user is scrolling or flinging
                    if (!view.isFling && !view.isTouching || !animate) {
                        // With animate false the view always scrolls, with zero duration. With
                        // animate true it scrolls over animationDuration, but only when neither
                        // flinging nor touching.
                        view.scrollToLine(newHighlightedRow, animate ? view.animationDuration : 0L);
                    }
                }
            }

        }
    }
}
