/*
 * View binding holder that pairs a LinearLayout root with one TextInputEditText; it is built from
 * views the caller already has and does no lookup of its own.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

public final class TextEditBinding implements androidx.viewbinding.ViewBinding {

  public final LinearLayout root;
  public final TextInputEditText input;

  public TextEditBinding(LinearLayout root, TextInputEditText input) {
    this.root = root;
    this.input = input;
  }

  @Override
  public final View getRoot() { return root; }
}
