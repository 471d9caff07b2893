/*
 * Animates a fast scroller's track, thumb and popup. Showing fades the scrollbar in and slides it
 * back into place over 150 ms with a decelerating curve. Hiding fades it out over 200 ms with an
 * accelerating curve while it slides off by its own width. The shown flag makes show and hide
 * no-ops when already in that state, so repeated calls don't restart animations. The scrollbar
 * auto-hides after 1500 ms.
 */
package app.ui.slider;

import android.view.View;

import me.zhanghai.android.fastscroll.FastScroller;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

public final class CrossfadeAnimator implements FastScroller.AnimationHelper {
    public static final LinearOutSlowInInterpolator interpolator = new LinearOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator interpolatorAlt = new FastOutLinearInInterpolator();
    /**
     * Not read or written in this class.
     */
    public boolean pending;
    /**
     * Starts true, so a show call does nothing until a hide has run.
     */
    public boolean shown = true;
    /**
     * Only its layout direction is read, to choose which side the scrollbar leaves toward.
     */
    public final View view;

    public CrossfadeAnimator(View view) {
        this.view = view;
    }

    public final void showViews(View textOne, View textTwo) {
        if (shown) {
            return;
        }

        shown = true;
        textOne
            .animate()
            .alpha(1f)
            .translationX(0)
            .setDuration(150)
            .setInterpolator(interpolator)
            .start();
        textTwo
            .animate()
            .alpha(1f)
            .translationX(0)
            .setDuration(150)
            .setInterpolator(interpolator)
            .start();
    }

    @Override
    public final void showScrollbar(View trackView, View thumbView) {
        showViews(trackView, thumbView);
    }

    /**
     * Fades both views out and slides them off the list's end edge with the exit curve.
     */
    @Override
    public final void hideScrollbar(View trackView, View thumbView) {
        if (!shown) {
            return;
        }
        shown = false;
        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // The wider view sets the slide distance. For example, widths 8 and 24 give 24, which
        // becomes -24 in a right-to-left layout so the bar exits to the left.
        int width = Math.max(trackView.getWidth(), thumbView.getWidth());
        float translationX = rtl ? -width : width;
        trackView.animate().alpha(0f).translationX(translationX).setDuration(200).setInterpolator(interpolatorAlt).start();
        thumbView.animate().alpha(0f).translationX(translationX).setDuration(200).setInterpolator(interpolatorAlt).start();
    }

    @Override
    public final boolean isScrollbarAutoHideEnabled() {
        return true;
    }

    @Override
    public final int getScrollbarAutoHideDelayMillis() {
        return 1500;
    }

    @Override
    public final void showPopup(View popupView) {
        // The popup has no shown guard, so each call starts a new fade.
        popupView.animate().alpha(1f).setDuration(150).start();
    }

    @Override
    public final void hidePopup(View popupView) {
        popupView.animate().alpha(0f).setDuration(200).start();
    }
}
