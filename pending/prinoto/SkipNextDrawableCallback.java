/*
 * Callback that sets a SkipNextButton's image back to its iconDrawable whenever a is called,
 * whatever drawable is passed in.
 */
package prinoto;

import android.graphics.drawable.Drawable;

import com.bratetra.music.ui.widgets.SkipNextButton;

public final class SkipNextDrawableCallback extends g2.c_2 {
    public final SkipNextButton skipNextButton;

    public SkipNextDrawableCallback(SkipNextButton skipNextButton) {
        this.skipNextButton = skipNextButton;
    }

    @Override
    public final void a(Drawable drawable) {
        this.skipNextButton.setImageDrawable(this.skipNextButton.iconDrawable);
    }
}
