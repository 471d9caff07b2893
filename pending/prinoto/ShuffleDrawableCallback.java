/*
 * Callback for a ShuffleButton. Whenever a is called, it sets full opacity when shuffle is enabled
 * and half opacity otherwise, then shows and restarts the button's animated drawable.
 */
package prinoto;

import android.graphics.drawable.Drawable;

import com.bratetra.music.ui.widgets.ShuffleButton;

public final class ShuffleDrawableCallback extends g2.c_2 {
    public final ShuffleButton shuffleButton;

    public ShuffleDrawableCallback(ShuffleButton shuffleButton) {
        this.shuffleButton = shuffleButton;
    }

    @Override
    public final void a(Drawable drawable) {
        this.shuffleButton.setAlpha(this.shuffleButton.isShuffleEnabled ? 1.0F : 0.5F);
        this.shuffleButton.setImageDrawable(this.shuffleButton.animatedDrawable);
        this.shuffleButton.animatedDrawable.start();
    }
}
