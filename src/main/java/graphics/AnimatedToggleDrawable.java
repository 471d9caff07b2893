/*
 * A self-drawn toggle icon. A boolean flips on each start(), and draw() paints a circle from it:
 * filled when on, and a stroked ring slightly inside the bounds when off. The look changes at
 * once, so stop() does nothing and isRunning() always reports false.
 */
package graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * An icon with an on and an off look; each start() plays the change to the other look: a filled
 * disc when on, a ring when off.
 */
public class AnimatedToggleDrawable extends Drawable implements Animatable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts false, so a new drawable shows the ring.
     */
    private boolean on;

    public AnimatedToggleDrawable(int color) {
        paint.setColor(color);
    }

    public boolean isOn() {
        return on;
    }

    @Override
    public void start() {
        on = !on;
        // Asks the host view to redraw with the new look.
        invalidateSelf();
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // For 48x48 bounds r is 24, so the ring is drawn at radius 21 with a 6-pixel stroke, and
        // its outer edge reaches 24.
        float r = Math.min(b.width(), b.height()) / 2f;
        paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(r / 4f);
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), on ? r : r * 7 / 8, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return 48;
    }

    @Override
    public int getIntrinsicHeight() {
        return 48;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
