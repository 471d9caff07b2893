package app.ui.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * The fast scroller's drawables, tinted from the theme.
 */
public final class HeaderStyle {
    private HeaderStyle() {
    }

    /** The drawable, tinted with the colour state list the theme holds under the attribute. */
    public static Drawable tintedDrawable(int drawableRes, int attr, Context ctx) {
        // mutate() keeps the tint off the drawable other users of the resource share. A null from
        // getDrawable throws here.
        Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(ctx, drawableRes).mutate());
        TypedArray array = ctx.obtainStyledAttributes(new int[]{attr});
        try {
            // Without the attribute in the theme, the drawable stays untinted.
            if (array.hasValue(0)) {
                DrawableCompat.setTintList(drawable, array.getColorStateList(0));
            }
        } finally {
            // Recycled even when reading throws.
            array.recycle();
        }
        return drawable;
    }
}
