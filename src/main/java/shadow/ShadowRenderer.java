/*
 * Holds the paints, path and colour values for drawing a soft shadow in one base colour.
 * setBaseColor derives a three-step alpha fade from that colour and sets the solid paint to the
 * strongest step.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {

  public final Path path = new Path();
  public final Paint clearPaint = new Paint();

  /**
   * Built by its field initializer before the constructor body runs, so the setBaseColor call
   * inside the constructor can already use it.
   */
  public final Paint shadowPaint = new Paint();

  public static final int[] shadowColors = new int[4];
  public static final float[] shadowStops = new float[]{0, 0, .5f, 1f};

  public static final int[] gradientColors = new int[3];
  public static final float[] gradientStops = new float[]{0f, .5f, 1f};

  public final Paint fillPaint;
  public final Paint fillPaintCopy;

  public int shadowMiddleColor;
  public int shadowEndColor;
  public int shadowStartColor;

  public ShadowRenderer() {
    setBaseColor(Color.BLACK);
    clearPaint.setColor(Color.TRANSPARENT);

    fillPaint = new Paint(Paint.DITHER_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);

    // Starts with fillPaint's dither flag and fill style, but is a separate Paint object.
    fillPaintCopy = new Paint(fillPaint);
  }

  /**
   * Keeps the colour's RGB and replaces only its alpha, out of 255: 68 at the start, 20 in the
   * middle and 0 at the end, so BLACK gives a dark start fading to fully transparent.
   */
  public final void setBaseColor(int color) {
    shadowStartColor = ColorUtils.setAlphaComponent(color, 68);
    shadowMiddleColor = ColorUtils.setAlphaComponent(color, 20);
    shadowEndColor = ColorUtils.setAlphaComponent(color, 0);
    shadowPaint.setColor(shadowStartColor);
  }
}
