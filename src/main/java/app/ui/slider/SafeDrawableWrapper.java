/*
 * Makes appcompat's restricted DrawableWrapper usable in this package. It adds no behavior of its
 * own.
 */
package app.ui.slider;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

@SuppressLint({"RestrictedApi"})
public final class SafeDrawableWrapper extends DrawableWrapper {
    public SafeDrawableWrapper(Drawable drawable) {
        super(drawable);
    }
}
