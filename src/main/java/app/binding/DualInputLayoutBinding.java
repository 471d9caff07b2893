/*
 * Abstract data binding that holds two Material text input layouts taken from an inflated layout.
 * Subclasses supply the constructor mapping and the binding pass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class DualInputLayoutBinding extends ViewDataBinding {

  public DualInputLayoutBinding(Object _bindingComponent, View _root,
      TextInputLayout firstInput, TextInputLayout secondInput) {
    super(_bindingComponent, _root, 0);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }

  public final TextInputLayout firstInput;

  public final TextInputLayout secondInput;

  /**
   * Fixed at zero by the static initializer; SongInputBinding tracks its pending work in its own
   * dirtyFlags3 field instead.
   */
  public static final int dirtyFlags;

  static {
    dirtyFlags = 0;
  }
}
