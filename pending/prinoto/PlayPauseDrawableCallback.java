/*
 * Callback for a PlayPauseButton. When a is called with a drawable, it checks which of the
 * button's two transition animations that drawable is, and then shows the matching static icon.
 */
package prinoto;

import android.graphics.drawable.Drawable;

import cg.Intrinsics;

import com.bratetra.music.ui.widgets.PlayPauseButton;

public final class PlayPauseDrawableCallback extends g2.c_2 {
    public final PlayPauseButton playPauseButton;

    public PlayPauseDrawableCallback(PlayPauseButton playPauseButton) {
        this.playPauseButton = playPauseButton;
    }

    @Override
    public final void a(Drawable drawable) {
        PlayPauseButton button = playPauseButton;
        // Swap the finished animation for its static end image
        if (Intrinsics.areEqual(drawable, button.toPauseAnimation)) {
            button.setImageDrawable(button.pauseDrawable);
        } else if (Intrinsics.areEqual(drawable, button.toPlayAnimation)) {
            // A drawable that matches neither animation leaves the button's current image
            // unchanged.
            button.setImageDrawable(button.playDrawable);
        }

    }
}
