/*
 * Disables the close overlay and its button when the fade-in animation starts. It enables both
 * again whether the animation ends or is cancelled, so the button cannot be tapped while it is
 * still transparent.
 */
package ads.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CloseButtonFadeListener extends AnimatorListenerAdapter {

    public final InterstitialCloseView overlay;

    public CloseButtonFadeListener(InterstitialCloseView overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.overlay.setEnabled(true);
        this.overlay.closeButton.setEnabled(true);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.overlay.setEnabled(true);
        this.overlay.closeButton.setEnabled(true);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.overlay.setEnabled(false);
        this.overlay.closeButton.setEnabled(false);
    }
}
