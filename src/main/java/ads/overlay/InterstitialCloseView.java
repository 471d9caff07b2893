/*
 * Frame holding the close button of an interstitial overlay. The constructor picks the button
 * image from a configuration flag and sizes and pads it from OverlayParams. When a delay flag is
 * positive, it fades the button in over that many milliseconds, optionally with a
 * CloseButtonFadeListener that blocks clicks meanwhile. Taps on the frame and on the button both
 * reach the OverlayListener, and setCloseButtonHidden shows or hides the button.
 */
package ads.overlay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.eb0;
import com.google.android.gms.internal.ads.pr;
import com.google.android.gms.internal.ads.za0;

import ads.client.ComponentHolder;
import ads.internal.AdServices;

import yt.music.player.app.mp3.lyrics.app.R;

public final class InterstitialCloseView extends FrameLayout implements View.OnClickListener {
    public final ImageButton closeButton;
    public final OverlayListener listener;

    public InterstitialCloseView(Context context, OverlayParams params, OverlayListener listener) {
        super(context);
        this.listener = listener;
        setOnClickListener(this);
        this.closeButton = new ImageButton(context);
        Drawable image = null;
        String buttonGraphic = (String) ComponentHolder.INSTANCE.orComponent.a(pr.O0);
        // An empty value or "default" uses the platform dialog icon. "white" and "black" load
        // bundled drawables, and any other value, a missing resource or null Resources also falls
        // back to the platform icon.
        if (TextUtils.isEmpty(buttonGraphic) || "default".equals(buttonGraphic)) {
            this.closeButton.setImageResource(android.R.drawable.btn_dialog);
        } else {
            Resources resources = AdServices.instance.resourceLoader.a();
            if (resources != null) {
                try {
                    if ("white".equals(buttonGraphic)) {
                        image = resources.getDrawable(R.drawable.admob_close_button_white_circle_black_cross);
                    } else if ("black".equals(buttonGraphic)) {
                        image = resources.getDrawable(R.drawable.admob_close_button_black_circle_white_cross);
                    }
                } catch (Resources.NotFoundException e) {
                    eb0.b("Close button resource not found, falling back to default.");
                }
                if (image != null) {
                    this.closeButton.setImageDrawable(image);
                    this.closeButton.setScaleType(ImageView.ScaleType.CENTER);
                } else {
                    this.closeButton.setImageResource(android.R.drawable.btn_dialog);
                }
            } else {
                this.closeButton.setImageResource(android.R.drawable.btn_dialog);
            }
        }
        // Color 0 is fully transparent, so only the image shows.
        this.closeButton.setBackgroundColor(0);
        this.closeButton.setOnClickListener(this);
        // Top padding is always zero; the left, right and bottom padding come from params.
        this.closeButton.setPadding(za0.l(context, params.paddingLeft), za0.l(context, 0), za0.l(context, params.paddingRight), za0.l(context, params.paddingBottom));
        this.closeButton.setContentDescription("Interstitial close button");
        // Width is size plus left and right padding, and height is size plus bottom padding, each
        // passed through za0.l; gravity 17 centres the button. For example, size 32 with paddings
        // 4, 4 and 8 gives 40 by 40 before conversion.
        addView(this.closeButton, new LayoutParams(za0.l(context, params.size + (params.paddingLeft + params.paddingRight)), za0.l(context, params.paddingBottom + params.size), 17));
        long delay = ((Long) ComponentHolder.INSTANCE.orComponent.a(pr.P0)).longValue();
        // A zero or negative delay leaves the button fully visible and enabled at once.
        if (delay > 0) {
            CloseButtonFadeListener animatorListener = null;
            // Without this flag the button stays clickable while it fades in.
            if (((Boolean) ComponentHolder.INSTANCE.orComponent.a(pr.Q0)).booleanValue()) {
                animatorListener = new CloseButtonFadeListener(this);
            }
            this.closeButton.setAlpha(0.0f);
            this.closeButton.animate().alpha(1.0f).setDuration(delay).setListener(animatorListener);
        }
    }

    public final void setCloseButtonHidden(boolean hidden) {
        if (hidden) {
            // 8 is View.GONE and 0 below is View.VISIBLE.
            this.closeButton.setVisibility(8);
            // A fade exists only when the delay flag is positive, so only then is the running
            // animation cancelled.
            if (((Long) ComponentHolder.INSTANCE.orComponent.a(pr.P0)).longValue() > 0) {
                this.closeButton.animate().cancel();
                this.closeButton.clearAnimation();
                return;
            }
            return;
        }
        this.closeButton.setVisibility(0);
    }

    @Override
    public final void onClick(View v) {
        // With a null listener, clicks do nothing.
        if (this.listener != null) {
            this.listener.onCloseButtonClicked();
        }
    }
}
