/*
 * Makes a view's bottom padding equal to the bottom system-bar inset while leaving its other
 * padding alone.
 */
package youtube;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

import checks.NullChecks;

import androidx.core.graphics.Insets;

public final class BottomInsetsListener implements
  View.OnApplyWindowInsetsListener {

  @Override
  public final WindowInsets onApplyWindowInsets(View v,
    WindowInsets insets) {
    NullChecks.checkNotNull("v", v);
    NullChecks.checkNotNull("insets", insets);

    Insets bottomInsets = WindowInsetsCompat.toWindowInsetsCompat(
      insets).getInsets(WindowInsetsCompat.Type.systemBars());

    // Only the bottom padding follows the insets
    v.setPadding(v.getPaddingLeft(),
      v.getPaddingTop(),
      v.getPaddingRight(),
      bottomInsets.bottom);

    // Returned unconsumed, so child views still receive the same insets.
    return insets;
  }
}
