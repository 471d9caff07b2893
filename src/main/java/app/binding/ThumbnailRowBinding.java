/*
 * Renders a MediaItem into a row: title and subtitle go to their text views, and the thumbnail
 * list goes with the thumbnail view to or0.E. Items of type LocalThumbnailItem are flagged and get
 * the square_thumbnail_size dimension as an extra size value; other items get 0. setItem stores
 * the item, sets a dirty bit and schedules a rebind. executeBindings snapshots and clears the bits
 * under the lock, then applies the values.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.gms.internal.ads.or0;
import com.bratetra.innertube.models.Thumbnail;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.LocalThumbnailItem;
import app.model.MediaItem;
import yt.music.player.app.mp3.lyrics.app.R;

public final class ThumbnailRowBinding extends ThumbnailItemBinding {

  // bit 0: item changed, bit 1: initial bind
  public long dirtyFlags = -1L;

  public ThumbnailRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(root, 4, null));
  }

  private ThumbnailRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is the subtitle, slot 1 the thumbnail and slot 2 the title, matching the superclass's
    // subtitle-first parameter order.
    super(bindingComponent, root, (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.title.setTag(null);
    this.thumbnail.setTag(null);
    this.subtitle.setTag(null);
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
    MediaItem item_ = item;
    float thumbnailSize = 0.0F;
    List<Thumbnail> itemThumbnails = null;
    String itemTitle = null;
    long changed = flags & 0x3L;
    String itemSubtitle;
    boolean isLocalThumbnail;
    if (changed != 0L) {
      if (item_ != null) {
        itemSubtitle = item_.getSubtitle();
        itemThumbnails = item_.getThumbnails();
        itemTitle = item_.getTitle();
      } else {
        itemTitle = null;
        itemSubtitle = null;
      }
      // instanceof is false for null, so a missing item is treated as non-local, with null title,
      // subtitle and thumbnails.
      isLocalThumbnail = item_ instanceof LocalThumbnailItem;
      if (changed != 0L) {
        flags |= isLocalThumbnail ? 0x8L : 0x4L;
      }
      // For example, a LocalThumbnailItem passes true and the square_thumbnail_size value in
      // pixels, while any other item passes false and 0.0.
      if (isLocalThumbnail) {
        thumbnailSize = this.thumbnail.getResources().getDimension(R.dimen.square_thumbnail_size);
      }
    } else {
      isLocalThumbnail = false;
      itemSubtitle = null;
      itemThumbnails = null;
    }
    if ((flags & 0x3L) != 0L) {
      TextViewBindingAdapter.setText(this.title, itemTitle);
      ImageView view = this.thumbnail;
      // The last argument is square_thumbnail_size for every item type; getDimension yields it in
      // pixels as a float.
      or0.E(view, itemThumbnails,
          view.getResources().getDimension(R.dimen.thumbnail_radius), isLocalThumbnail, thumbnailSize,
          this.thumbnail.getResources().getDimension(R.dimen.square_thumbnail_size));
      TextViewBindingAdapter.setText(this.subtitle, itemSubtitle);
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
  public final void setItem(MediaItem item) {
    this.item = item;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }
}
