package app.ui2;

import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.widget.p_2;

import graphics.InsetsValues;

import runtime.IntrinsicsUtils;

/**
 * Replaces only the bottom padding with the inset's bottom value. Left, top and right padding keep
 * their current values.
 */
public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        int unused = AbstractRecyclerFragment.ZERO_VALUE;
        IntrinsicsUtils.checkParameterNotNull("v", v);
        IntrinsicsUtils.checkParameterNotNull("insets", insets);
        InsetsValues barInsets = p_2.h(insets);
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), barInsets.bottom);
        // The insets are returned unconsumed, so other views still receive them.
        return insets;
    }
}
