package app.ui.slider;

import android.view.View;

import interpolation.EnterInterpolator;

import interpolation.ExitInterpolator;

/**
 * Fades scroller views in and out; shown starts true because the views are visible at first.
 */
public final class CrossfadeAnimator implements FastScroller.AnimationHelper {
    public static final EnterInterpolator interpolator = new EnterInterpolator();
    public static final ExitInterpolator interpolatorAlt = new ExitInterpolator();
    public boolean pending;
    public boolean shown = true;
    public final View view;

    public CrossfadeAnimator(View view) {
        this.view = view;
    }

    public final void showViews(View textOne, View textTwo) {
        // Already visible views are left alone, so repeated calls do not restart the animation.
        if (shown) {
            return;
        }

        shown = true;
        // Both views fade to full opacity and slide back to x = 0 over 150 ms using the enter
        // curve.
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
}
