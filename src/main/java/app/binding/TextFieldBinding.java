/*
 * Binds a layout whose LinearLayout root holds one TextInputLayout with id textField, which is
 * passed on to TextInputBinding. No variables are bound: the constructor sets a single pending bit
 * and schedules a pass, and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

import yt.music.player.app.mp3.lyrics.app.R;

public final class TextFieldBinding extends TextInputBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    // The textField view is found by id in slot 1; the root takes slot 0, so mapBindings needs two
    // slots.
    sViewsWithIds.put(R.id.textField, 1);
  }

  public TextFieldBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(root, 2, sViewsWithIds));
  }

  private TextFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextInputLayout) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // After this pass hasPendingBindings reports false, since nothing in this class sets the bit
      // again.
      dirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
