/*
 * Callback that sets a SkipPreviousButton's image back to its iconDrawable whenever a is called,
 * whatever drawable is passed in.
 */
package prinoto;

import android.graphics.drawable.Drawable;

import com.bratetra.music.ui.widgets.SkipPreviousButton;

public final class SkipPreviousDrawableCallback extends g2.c_2 {
    public final SkipPreviousButton skipPreviousButton;

    public SkipPreviousDrawableCallback(SkipPreviousButton skipPreviousButton) {
        this.skipPreviousButton = skipPreviousButton;
    }

    @Override
    public final void a(Drawable drawable) {
        this.skipPreviousButton.setImageDrawable(this.skipPreviousButton.iconDrawable);
    }
}
