/*
 * Binds a ControlState to a list row with an icon, a label and two image buttons. The state's
 * label fills the text view, and its state code picks the icon (search for 2, history otherwise).
 * The code also decides whether previousButton is shown (only for 1). setState stores the state,
 * marks it dirty and schedules a rebind, and executeBindings applies all three values in one pass.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import model.ControlState;
import androidx.appcompat.content.res.AppCompatResources;
import yt.music.player.app.mp3.lyrics.app.R;

public final class SearchHistoryRowBinding extends ControlBaseBinding {

  /**
   * Only the fill_text_btn view is found by id, in slot 4; the other four slots come from binding
   * tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // bit 0: state changed, bit 1: initial bind
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.fill_text_btn, 4);
  }

  public SearchHistoryRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(root, 5, sViewsWithIds));
  }

  private SearchHistoryRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 becomes previousButton, the id-mapped fill_text_btn view becomes playButton, slot 1
    // the icon and slot 2 the label.
    super(bindingComponent, root, (ImageButton) bindings[3]
        , (ImageButton) bindings[4]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
    );
    this.previousButton.setTag(null);
    this.icon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.label.setTag(null);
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
    ControlState state = playerState;
    int visibility = 0;
    String stateLabel = null;
    Drawable iconDrawable = null;
    long changed = flags & 0x3L;
    if (changed != 0L) {
      int stateValue;
      // A null state behaves as code 0: the button is hidden, the history icon is shown and the
      // label is set to null.
      if (state != null) {
        stateLabel = state.label;
        stateValue = state.state;
      } else {
        stateValue = 0;
      }
      int isSearch = 1;
      int showButton;
      if (stateValue == 1) {
        showButton = 1;
      } else {
        showButton = 0;
      }
      if (stateValue != 2) {
        isSearch = 0;
      }
      if (changed != 0L) {
        flags |= showButton != 0 ? 0x20L : 0x10L;
      }
      if ((flags & 0x3L) != 0L) {
        flags |= isSearch != 0 ? 0x8L : 0x4L;
      }
      // 8 is View.GONE, so for any code other than 1 previousButton is removed from the layout;
      // code 1 keeps 0, View.VISIBLE.
      if (showButton == 0) {
        visibility = 8;
      }
      // The drawable is looked up through AppCompatResources on every pass; for example code 2
      // yields ic_search, while codes 0 and 1 yield ic_history.
      iconDrawable = AppCompatResources.getDrawable(this.icon.getContext(),
          isSearch != 0 ? R.drawable.ic_search
          : R.drawable.ic_history);
    } else {
      stateLabel = null;
    }
    if ((flags & 0x3L) != 0L) {
      this.previousButton.setVisibility(visibility);
      this.icon.setImageDrawable(iconDrawable);
      TextViewBindingAdapter.setText(this.label, stateLabel);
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
  public final void setState(ControlState state) {
    this.playerState = state;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }
}
