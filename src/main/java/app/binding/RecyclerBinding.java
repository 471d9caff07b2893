/*
 * Binds a layout whose root view is itself the RecyclerView, taken from slot 0 of mapBindings. No
 * variables are bound: the constructor sets one dirty bit and schedules a pass, and
 * executeBindings only clears the bits.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import yt.music.player.app.mp3.lyrics.app.R;

public final class RecyclerBinding extends RecyclerBaseBinding {

  public long dirtyFlags = -1L;

  public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, (RecyclerView) ViewDataBinding.mapBindings(root, 1, null)[0]);
    this.recycler.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Clearing the bits makes hasPendingBindings report false once the first pass has run.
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
