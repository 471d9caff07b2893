/*
 * Click handler for a SkipPreviousButton. It shows and starts the button's animated drawable,
 * registers the button's animationCallback on that drawable, and then forwards the click to an
 * optional listener.
 */
package prinoto;

import android.view.View;

import com.bratetra.music.ui.widgets.SkipPreviousButton;

public final class SkipPreviousClickListener implements View.OnClickListener {
    public final SkipPreviousButton skipPreviousButton;
    public final View.OnClickListener listener;

    public SkipPreviousClickListener(SkipPreviousButton skipPreviousButton, View.OnClickListener listener) {
        this.skipPreviousButton = skipPreviousButton;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        SkipPreviousButton button = skipPreviousButton;
        g2.d_2 iconDrawable = button.animatedDrawable;
        button.setImageDrawable(iconDrawable);
        iconDrawable.start();
        iconDrawable.b(button.animationCallback);
        View.OnClickListener clickListener = listener;
        // The wrapped listener may be null, and then only the animation runs. When a listener is
        // present, it receives the button itself.
        if (clickListener != null) {
            clickListener.onClick(button);
        }

    }
}
