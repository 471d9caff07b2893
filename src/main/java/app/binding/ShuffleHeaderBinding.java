/*
 * Binding for a header row that binds no variables: it only hands two id-mapped views to
 * ImageTextBinding and registers itself on the root. Its single dirty bit is set by the
 * constructor and cleared by the first executeBindings pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import yt.music.player.app.mp3.lyrics.app.R;

public final class ShuffleHeaderBinding extends ImageTextBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    // The title view goes to slot 1 and the btn_shuffle view to slot 2; with the root in slot 0,
    // mapBindings needs three slots.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.btn_shuffle, 2);
  }

  public ShuffleHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(root, 3, sViewsWithIds));
  }

  private ShuffleHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The btn_shuffle view is exposed as thumbnail and the title view as title.
    super(bindingComponent, root, (ImageView) bindings[2]
        , (TextView) bindings[1]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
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
