/*
 * Abstract data binding for a row that shows a MediaItem as thumbnail, title and subtitle.
 * Subclasses keep the item in item through setItem and render it on the next binding pass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.MediaItem;

public abstract class ThumbnailItemBinding extends ViewDataBinding {

  public MediaItem item;

  /**
   * Mind the parameter order: subtitle comes first and title last, unlike the field order.
   */
  public ThumbnailItemBinding(Object _bindingComponent, View _root, TextView subtitle,
      ImageView thumbnail, TextView title) {
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.thumbnail = thumbnail;
    this.subtitle = subtitle;
  }

  public final TextView title;

  public final ImageView thumbnail;

  public final TextView subtitle;

  public abstract void setItem(MediaItem item);
}
