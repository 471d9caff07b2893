/*
 * Lines are drawn by building one StaticLayout per line and shifting the canvas by one vertical
 * offset. Scrolls, animations and flings only change that offset. getOffset turns a line index
 * into the offset that centres it, and getLineAtOffset searches for the reverse. Layouts depend on
 * the width, so they are rebuilt when the size, alignment or lines change. The colours of the
 * current and previous line are cross-faded by animationValue.
 */
package com.bratetra.music.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import app.lyrics.LyricLine;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import listeners.ViewAnimatorUpdateListener;

import prinoto.LyricsGestureListener;

import yt.music.player.app.mp3.lyrics.app.R;

/**
 * The player's lyrics view: a vertical list of lines kept centred on the line being sung. Synced
 * (timed) lyrics highlight the current line, follow the playback position (LyricsScrollRunnable)
 * and seek when a line is tapped (LyricsGestureListener); unsynced text is shown as it is. The
 * list can be scrolled and flung by hand; a while after the finger lifts it goes back to the
 * current line. Work that needs the view's size waits in {@link #queueTask} until it is laid out.
 */
public class LyricsView extends View {

    /** Told when the user picks a line to play from. */
    public interface OnSeekListener {
        /** Returns whether the seek was handled; {@code isByUser} is true for a tap on a line. */
        boolean onSeek(long time, boolean isByUser);

        /**
         * The short form counts the seek as made by the user.
         */
        default void onSeek(long time) {
            onSeek(time, true);
        }
    }

    public enum LyricsTextPosition { LEFT, CENTER, RIGHT }

    /**
     * Milliseconds to wait after a hand scroll or fling ends before returning to the current line.
     */
    private static final long SCROLL_BACK_DELAY = 3000L;

    /**
     * layouts gets one entry per line only after relayout at a positive width, so the two lists
     * can differ in size.
     */
    public final ArrayList<LyricLine> lyricLines = new ArrayList<>();
    private final ArrayList<StaticLayout> layouts = new ArrayList<>();
    /**
     * Tasks that wait for the first non-zero width; onSizeChanged runs them once.
     */
    private final ArrayList<Runnable> pendingTasks = new ArrayList<>();
    public final CoroutineScope coroutineScope = CoroutineScopeKt.MainScope();

    public OnSeekListener onSeekListener;
    public Scroller scroller;
    /**
     * Shift of the first line's top away from the view's centre. getOffset results are at most
     * zero, and lower lines need more negative values.
     */
    public float offset;
    public int currentLine;
    /**
     * -1 stands for no line to fade out, and it never matches an index in onDraw.
     */
    public int previousLine = -1;
    /**
     * True only for synced lyrics. It picks the paint used for layout and the colour scheme used
     * by onDraw.
     */
    public boolean isLyricsActive;
    public boolean isTouchDown;
    public boolean isTouching;
    public boolean isFling;
    public boolean isPlaying;
    public long animationDuration;
    public float animationStartValue = 0f;
    public float animationEndValue = 1f;
    /**
     * At 1 the current line has its full highlight colour and the previous line is fully back to
     * normal.
     */
    public float animationValue = 1f;

    private final TextPaint normalPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final TextPaint currentPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int normalTextColor;
    private final int currentTextColor;
    private final int unsyncedTextColor;
    private final float normalTextSize;
    private final float currentTextSize;
    /**
     * Gap added below every line, both in getOffset and in onDraw, so positions and offsets stay
     * in step.
     */
    private final float dividerHeight;
    private final float padding;
    private String label;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private ValueAnimator scrollAnimator;
    private final GestureDetector gestureDetector;

    /**
     * Clears isTouching first. If lines exist, it then animates back to currentLine over
     * animationDuration.
     */
    public final Runnable scrollBackRunnable = () -> {
        isTouching = false;
        if (hasLyrics()) {
            scrollToLine(currentLine, animationDuration);
        }
    };

    public LyricsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LyricsView);
        // scaledDensity makes the default sizes follow the font scale. For example, 20 at a scale
        // of 2.0 gives a current text size of 40 px.
        float density = getResources().getDisplayMetrics().scaledDensity;
        animationDuration = a.getInt(R.styleable.LyricsView_lrcAnimationDuration, 300);
        currentTextColor = a.getColor(R.styleable.LyricsView_lrcCurrentTextColor, Color.WHITE);
        normalTextColor = a.getColor(R.styleable.LyricsView_lrcNormalTextColor, 0x99FFFFFF);
        unsyncedTextColor = a.getColor(R.styleable.LyricsView_lrcUnsyncedTextColor, Color.WHITE);
        currentTextSize = a.getDimension(R.styleable.LyricsView_lrcTextSize, 20 * density);
        normalTextSize = a.getDimension(R.styleable.LyricsView_lrcNormalTextSize, 16 * density);
        dividerHeight = a.getDimension(R.styleable.LyricsView_lrcDividerHeight, 16 * density);
        padding = a.getDimension(R.styleable.LyricsView_lrcPadding, 16 * density);
        label = a.getString(R.styleable.LyricsView_lrcLabel);
        // No attribute may be read from the array after it is recycled.
        a.recycle();
        normalPaint.setTextSize(normalTextSize);
        currentPaint.setTextSize(currentTextSize);
        currentPaint.setFakeBoldText(true);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new LyricsGestureListener(this));
        // With long press off, holding a finger still does not turn the gesture into a long press.
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setOnSeekListener(OnSeekListener listener) {
        onSeekListener = listener;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setLyricsTextPosition(LyricsTextPosition position) {
        alignment = position == LyricsTextPosition.CENTER ? Layout.Alignment.ALIGN_CENTER
                : position == LyricsTextPosition.RIGHT ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
        // Alignment is built into each StaticLayout, so the layouts have to be rebuilt.
        relayout();
        invalidate();
    }

    /** Runs the task now if the view has its size, else once it is laid out. */
    public void queueTask(Runnable task) {
        // The width is zero until the first layout pass.
        if (getWidth() > 0) {
            task.run();
        } else {
            pendingTasks.add(task);
        }
    }

    public boolean hasLyrics() {
        return !lyricLines.isEmpty();
    }

    /** Forgets the lines and every scroll state. */
    public void reset() {
        lyricLines.clear();
        layouts.clear();
        isLyricsActive = false;
        currentLine = 0;
        previousLine = -1;
        offset = 0f;
        // The highlight jumps to its end state, so no cross-fade is left half done.
        animationValue = animationEndValue;
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        // Stops a fling where it is. With the lines gone, computeScroll then posts no scroll-back.
        scroller.forceFinished(true);
        removeCallbacks(scrollBackRunnable);
        invalidate();
    }

    public void clearLyrics() {
        reset();
    }

    /** The parsed lines (LoadLyricsCoroutine), timed when {@code synced}. */
    public void setLyricLines(List<LyricLine> lines, boolean synced) {
        // reset clears isLyricsActive, so the synced flag is set after it and before relayout
        // picks the paint.
        reset();
        lyricLines.addAll(lines);
        isLyricsActive = synced;
        relayout();
        // Centres the first line. Without a width, layouts is empty and this gives 0, and
        // onSizeChanged recomputes the offset later.
        offset = getOffset(0);
        invalidate();
    }

    public int getCurrentLine() {
        return currentLine;
    }

    /** The offset that puts the centre of the given line at the centre of the view. */
    public float getOffset(int line) {
        if (layouts.isEmpty()) {
            return 0f;
        }
        line = Math.max(0, Math.min(line, layouts.size() - 1));
        float top = 0f;
        for (int i = 0; i < line; i++) {
            top += layouts.get(i).getHeight() + dividerHeight;
        }
        // Negated, so that half the view height plus this offset, as in onDraw, puts the line's
        // centre at the view's centre.
        return -(top + layouts.get(line).getHeight() / 2f);
    }

    /** The line whose offset is nearest to the given one. */
    public int getLineAtOffset(float value) {
        int best = 0;
        for (int i = 1; i < layouts.size(); i++) {
            if (Math.abs(getOffset(i) - value) < Math.abs(getOffset(best) - value)) {
                best = i;
            }
        }
        return best;
    }

    public void scrollToLine(int line, long duration) {
        float target = getOffset(line);
        // The running animation is cancelled first, so that two animators never drive offset at
        // once.
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        // A duration of zero or less jumps straight to the target.
        if (duration <= 0) {
            offset = target;
            invalidate();
            return;
        }
        // The animation starts from the current offset, wherever an interrupted scroll left it.
        scrollAnimator = ValueAnimator.ofFloat(offset, target);
        scrollAnimator.setDuration(duration);
        scrollAnimator.addUpdateListener(new ViewAnimatorUpdateListener(this, 0));
        scrollAnimator.start();
    }

    private void relayout() {
        layouts.clear();
        // Padding is taken off both sides. A width of zero or less leaves layouts empty, and
        // onDraw then shows the label.
        int width = (int) (getWidth() - 2 * padding);
        if (width <= 0) {
            return;
        }
        for (int i = 0; i < lyricLines.size(); i++) {
            // Laid out at the larger size so that a line keeps its height when it is highlighted.
            TextPaint paint = isLyricsActive ? currentPaint : normalPaint;
            String text = lyricLines.get(i).text;
            // Every layout shares one of the two paints, which is why onDraw sets the colour
            // before drawing each line.
            layouts.add(StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).setAlignment(alignment).build());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilds the layouts for the new width and centres currentLine again.
        relayout();
        if (hasLyrics()) {
            offset = getOffset(currentLine);
        }
        // The queued tasks are copied and the list is cleared before they run, so a task that
        // queues another does not change the list being iterated.
        ArrayList<Runnable> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Lines can exist while layouts is still empty, before the view has a width. The label is
        // drawn in that case.
        if (!hasLyrics() || layouts.isEmpty()) {
            if (label != null) {
                // The label borrows normalPaint. Lines set their own colour on every draw, so this
                // colour does not carry over to them.
                normalPaint.setColor(unsyncedTextColor);
                // The label layout is rebuilt on each draw, with its width held at 1 or more, and
                // it is centred vertically.
                StaticLayout layout = StaticLayout.Builder.obtain(label, 0, label.length(), normalPaint,
                        Math.max(1, (int) (getWidth() - 2 * padding))).setAlignment(Layout.Alignment.ALIGN_CENTER).build();
                canvas.save();
                canvas.translate(padding, (getHeight() - layout.getHeight()) / 2f);
                layout.draw(canvas);
                canvas.restore();
            }
            return;
        }
        float y = getHeight() / 2f + offset;
        for (int i = 0; i < layouts.size(); i++) {
            StaticLayout layout = layouts.get(i);
            TextPaint paint = layout.getPaint();
            if (!isLyricsActive) {
                paint.setColor(unsyncedTextColor);
            } else if (i == currentLine) {
                // Fades the current line in: 0 gives the normal colour, 1 the current colour, and
                // 0.5 halfway between them. The previous line below fades the other way.
                paint.setColor(blend(normalTextColor, currentTextColor, animationValue));
            } else if (i == previousLine) {
                paint.setColor(blend(currentTextColor, normalTextColor, animationValue));
            } else {
                paint.setColor(normalTextColor);
            }
            canvas.save();
            canvas.translate(padding, y);
            layout.draw(canvas);
            canvas.restore();
            // The same step as getOffset uses.
            y += layout.getHeight() + dividerHeight;
        }
    }

    private static int blend(int from, int to, float fraction) {
        // Clamped to [0, 1], so every channel stays between its two endpoints. Example: red from
        // 100 to 200 at 0.25 gives 125.
        float f = Math.max(0f, Math.min(1f, fraction));
        return Color.argb((int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f),
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, its y position is taken as offset directly.
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
        } else if (isFling) {
            isFling = false;
            if (hasLyrics() && !isTouchDown) {
                postDelayed(scrollBackRunnable, SCROLL_BACK_DELAY);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // After a hand scroll, the pending scroll-back is replaced, so the delay counts from this
        // lift. During a fling, computeScroll schedules it instead.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            isTouchDown = false;
            if (hasLyrics() && !isFling && isTouching) {
                removeCallbacks(scrollBackRunnable);
                postDelayed(scrollBackRunnable, SCROLL_BACK_DELAY);
            }
        }
        // The gesture detector sees every event, and View's own handling runs only when the
        // detector does not consume it.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending scroll-back so it does not run after the view leaves the window.
        removeCallbacks(scrollBackRunnable);
        super.onDetachedFromWindow();
    }
}
