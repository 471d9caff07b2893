/*
 * Binds a CollectionItem to a Material card: the item's title goes to the text view, and its
 * optional color drives the card stroke and a colored indicator view. setItem stores the item,
 * sets a dirty bit and schedules a rebind. executeBindings later snapshots and clears the bits
 * under the lock and pushes the values to the views. The constructor seeds the initial-bind bit,
 * so the first pass runs even before any item is set.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.media.CollectionItem;
import yt.music.player.app.mp3.lyrics.app.R;

public final class LyricsCardBinding extends CardBaseBinding {

  // bit 0: item changed, bit 1: initial bind
  public long dirtyFlags = -1L;

  public LyricsCardBinding(DataBindingComponent bindingComponent, View root) {
    // All three views (card, indicator, title) carry binding tags and land in slots 0 to 2, so no
    // id map is needed and null is passed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(root, 3, null));
  }

  private LyricsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (MaterialCardView) bindings[0], (View) bindings[1],
        (TextView) bindings[2]);
    this.card.setTag(null);
    this.selectedIndicator.setTag(null);
    this.titleText.setTag(null);
    // Registering this binding on the root lets the data binding library find it again from the
    // view.
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    CollectionItem item_ = item;
    Long colorValue = null;
    String itemTitle = null;
    int colorInt = 0;
    // Both low bits count, so a pass runs for a new item as well as for the initial bind with a
    // null item.
    long changed = flags & 0x3L;
    int visibility;
    if (changed != 0L) {
      if (item_ != null) {
        colorValue = item_.color;
        itemTitle = item_.title;
      } else {
        itemTitle = null;
      }
      // Long.intValue keeps the low 32 bits, so an ARGB color stored as 0xFFFF0000L becomes the
      // int -65536; a missing color becomes 0, which is fully transparent.
      int color = colorValue != null ? colorValue.intValue() : 0;
      int hasColor;
      if (colorValue != null) {
        hasColor = 1;
      } else {
        hasColor = 0;
      }
      if (changed != 0L) {
        flags |= hasColor != 0 ? 0x8L : 0x4L;
      }
      if (hasColor == 0) {
        // 8 is View.GONE, so an item without a color hides the indicator, while one with a color
        // shows it with 0, View.VISIBLE.
        visibility = 8;
      } else {
        visibility = 0;
      }
      colorInt = color;
    } else {
      visibility = 0;
    }
    if ((flags & 0x3L) != 0L) {
      this.card.setStrokeColor(colorInt);
      this.selectedIndicator.setBackground(new ColorDrawable(colorInt));
      this.selectedIndicator.setVisibility(visibility);
      TextViewBindingAdapter.setText(this.titleText, itemTitle);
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

  @Override
  public final void setItem(CollectionItem item) {
    this.item = item;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }
}
