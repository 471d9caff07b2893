/*
 * Pads a view's bottom by the system bars' bottom inset and keeps its other padding as it was.
 */
package app.ui2;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;

import runtime.IntrinsicsUtils;

public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        int unused = AbstractRecyclerFragment.ZERO_VALUE;
        IntrinsicsUtils.checkParameterNotNull("v", v);
        IntrinsicsUtils.checkParameterNotNull("insets", insets);
        Insets barInsets = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.systemBars());
        // Bottom padding is replaced, not added to: with a 48px bar it becomes 48 on every pass,
        // never 96.
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), barInsets.bottom);
        // The insets are returned exactly as received.
        return insets;
    }
}
