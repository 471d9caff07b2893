package listeners;

import android.animation.ValueAnimator;

import com.bratetra.music.ui.widgets.LyricsView;

/**
 * Carries an animator's value to a view. Kind 0 moves the lyrics' scroll offset, kind 1 the
 * highlight between the previous and the current line.
 */
public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LyricsView view;
    public final int kind;

    public ViewAnimatorUpdateListener(LyricsView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does.
        float value = (float) animation.getAnimatedValue();
        if (kind == 0) {
            view.offset = value;
        } else {
            view.animationValue = value;
        }
        // Setting the fields does not redraw on its own; invalidate() makes the view draw the new
        // value.
        view.invalidate();
    }
}
