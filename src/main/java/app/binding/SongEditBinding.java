/*
 * Binds a layout of two id-mapped TextInputLayouts, song_title and song_artist, under a
 * LinearLayout root, with no bound variables. The constructor maps the views, sets its single
 * pending bit in dirtyFlags2 and schedules a pass; executeBindings only clears that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

import yt.music.player.app.mp3.lyrics.app.R;

public final class SongEditBinding extends DualInputBaseBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags2 = -1L;

  static {
    sViewsWithIds.put(R.id.song_title, 1);
    sViewsWithIds.put(R.id.song_artist, 2);
  }

  public SongEditBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(root, 3, sViewsWithIds));
  }

  private SongEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // firstInput receives the song_artist view from slot 2, and secondInput receives the
    // song_title view from slot 1.
    super(bindingComponent, root, (TextInputLayout) bindings[2]
        , (TextInputLayout) bindings[1]
    );
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags2 = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags2 = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Within this class only the constructor sets the bit, so this is true just between
      // construction and the first pass.
      if (dirtyFlags2 != 0L) {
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
