package youtube;

import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.widget.p_2;

import checks.NullChecks;

import graphics.EdgeInsets;

/**
 * Pads a view's bottom by the bottom window inset, keeping its other padding.
 */
public final class BottomInsetsListener implements
  View.OnApplyWindowInsetsListener {

  @Override
  public final WindowInsets onApplyWindowInsets(View v,
    WindowInsets insets) {
    NullChecks.checkNotNull("v", v);
    NullChecks.checkNotNull("insets", insets);

    EdgeInsets bottomInsets = p_2.h(
      insets);

    // Only the bottom padding follows the insets
    v.setPadding(v.getPaddingLeft(),
      v.getPaddingTop(),
      v.getPaddingRight(),
      bottomInsets.bottom);

    // Insets are returned unconsumed so child views still receive them.
    return insets;
  }
}
