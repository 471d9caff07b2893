/*
 * Turns touch gestures on a LyricsView into changes to the view's shared scroll state: offset, the
 * scroller, and the isTouchDown, isTouching and isFling flags. A down event stops any running
 * scroll and any pending scroll-back. Scroll and fling move offset only within the range from the
 * last line's offset to the first line's offset. A confirmed tap either seeks to the tapped line's
 * time or falls back to a plain click. Each handler returns true when it consumes the gesture and
 * otherwise defers to the default listener.
 */
package prinoto;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;
import com.bratetra.music.ui.widgets.LyricsView;

import app.lyrics.LyricLine;

public final class LyricsGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final LyricsView lyricsView;

    public LyricsGestureListener(LyricsView lyricsView) {
        this.lyricsView = lyricsView;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        LyricsView view = lyricsView;
        // The down event is consumed only when there are lyrics and a seek listener; otherwise the
        // default handler decides.
        if (view.hasLyrics() && view.onSeekListener != null) {
            // Once the lyrics are scrolled away from the first line, the parent is told not to
            // intercept, so the gesture stays with this view.
            if (view.offset != view.getOffset(0)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }

            Scroller scroller = view.scroller;
            if (scroller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scroller");
                throw null;
            } else {
                // Stopping the scroller and removing the scroll-back callback keeps an earlier
                // fling or scroll-back from moving the lyrics under the finger.
                scroller.forceFinished(true);
                view.removeCallbacks(view.scrollBackRunnable);
                view.isTouchDown = true;
                view.isTouching = true;
                view.invalidate();
                return true;
            }
        } else {
            return super.onDown(e);
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, final float velocityX, float velocityY) {
        LyricsView view = lyricsView;
        if (view.hasLyrics()) {
            Scroller scroller = view.scroller;
            if (scroller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scroller");
                throw null;
            } else {
                // Vertical fling limited to the offsets of the last and first lines
                scroller.fling(0, (int) view.offset, 0, (int) velocityY, 0, 0, (int) view.getOffset(view.lyricLines.size() - 1), (int) view.getOffset(0));
                // isFling makes LyricsScrollRunnable skip its animated scroll while this fling is
                // running.
                view.isFling = true;
                return true;
            }
        } else {
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, final float distanceX, float distanceY) {
        LyricsView view = lyricsView;
        // Dragging down while already at the first line's offset is left to the default handler,
        // so this view does not consume it.
        if (view.offset == view.getOffset(0) && distanceY < 0.0F) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        } else if (view.hasLyrics()) {
            float min = view.getOffset(view.lyricLines.size() - 1);
            float max = view.getOffset(0);
            // distanceY is the finger travel since the previous event, so subtracting it moves the
            // lyrics with the finger. For example, offset 100 and distanceY 30 give 70, which is
            // then clamped between the last and first line offsets.
            view.offset = RangesKt.coerceIn(view.offset - distanceY, min, max);
            view.invalidate();
            view.getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        } else {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        LyricsView view = lyricsView;
        // When there are no lyrics, or the lyrics are not active, a tap acts as an ordinary click
        // on the view.
        if (!view.hasLyrics() || !view.isLyricsActive) {
            view.callOnClick();
            return true;
        } else {
            // Line under the tap, relative to the vertical center of the view
            int i = view.getLineAtOffset(view.offset + view.getHeight() / 2 - e.getY());
            // The lookup value is offset plus half the height minus the tap y. For example, offset
            // 0, height 800 and y 100 give 300; the time of the line found there becomes the seek
            // target.
            long time = ((LyricLine) view.lyricLines.get(i)).time;
            boolean didClick = false;
            LyricsView.OnSeekListener listener = view.onSeekListener;
            if (listener != null) {
                listener.onSeek(time);
                didClick = true;
            }

            // After a seek, isTouching is cleared and the pending scroll-back is removed, so
            // LyricsScrollRunnable can scroll the view again when the highlighted line changes.
            if (didClick) {
                view.isTouching = false;
                view.removeCallbacks(view.scrollBackRunnable);
                return true;
            } else {
                // Without a seek listener, the tap goes to the default handler, which returns
                // false.
                return super.onSingleTapConfirmed(e);
            }
        }
    }
}
