/*
 * Renders a MediaSessionCompat.QueueItem into a queue row. The description's icon URI, as a
 * string, goes with the thumbnail view and two dimension values to or0.C, and the description
 * title goes into the title view. setQueueItem stores the item, raises a dirty bit and schedules a
 * rebind. executeBindings snapshots and clears the bits under the lock, then derives and applies
 * the values. The constructor seeds the initial-bind bit, so an empty row is bound once before any
 * item arrives.
 */
package app.binding;

import android.net.Uri;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.gms.internal.ads.or0;

import androidx.databinding.adapters.TextViewBindingAdapter;
import yt.music.player.app.mp3.lyrics.app.R;

public final class QueueItemBinding extends QueueItemBaseBinding {

  /**
   * Maps the ids of views without a binding tag to their slots in the bindings array; slots 0 to 2
   * are filled from the layout's binding tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // bit 0: queue item changed, bit 1: initial bind
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(R.id.subtitle, 4);
    sViewsWithIds.put(R.id.drag_handle, 5);
    sViewsWithIds.put(R.id.selected_indicator, 6);
  }

  public QueueItemBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the three tagged views plus the four id-mapped views registered in the static
    // block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(root, 7, sViewsWithIds));
  }

  private QueueItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1]
        , (ImageView) bindings[5]
        , (FrameLayout) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
    );
    // Clears the tags the layout used to mark these views for mapBindings, which leaves the tag
    // free for other uses.
    this.thumbnail.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.title.setTag(null);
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
    MediaSessionCompat.QueueItem queueItem_ = queueItem;
    String iconUriText = null;
    CharSequence titleText = null;
    long changed = flags & 0x3L;
    if (changed != 0L) {
      MediaDescriptionCompat description;
      // A null item or a null description leaves both the icon URI and the title null, so the
      // title view is set to null.
      if (queueItem_ != null) {
        description = queueItem_.getDescription();
      } else {
        description = null;
      }
      Uri iconUri;
      CharSequence descriptionText;
      if (description != null) {
        iconUri = description.getIconUri();
        descriptionText = description.getTitle();
      } else {
        descriptionText = null;
        iconUri = null;
      }
      if (iconUri != null) {
        iconUriText = iconUri.toString();
        titleText = iconUriText;
      }
      // The title view always receives the description title, whatever the icon URI holds.
      titleText = descriptionText;
    } else {
      iconUriText = null;
    }
    if (changed != 0L) {
      ImageView view = this.thumbnail;
      // getDimension returns pixel values as floats, so thumbnail_radius and list_thumbnail_size
      // arrive already scaled for the screen density.
      or0.C(view, iconUriText,
          view.getResources().getDimension(R.dimen.thumbnail_radius), null,
          null, this.thumbnail.getResources().getDimension(R.dimen.list_thumbnail_size),
          null);
      TextViewBindingAdapter.setText(this.title, titleText);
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
  public final void setQueueItem(MediaSessionCompat.QueueItem queueItem) {
    this.queueItem = queueItem;
    // The flag is written under the lock, so a concurrent executeBindings either sees the new bit
    // or leaves it set for the next pass.
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }
}
