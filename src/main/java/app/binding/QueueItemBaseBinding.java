/*
 * Abstract data binding for one row of a media session queue: a thumbnail, a selection indicator
 * image, a drag handle container, and title and subtitle texts. Subclasses receive a
 * MediaSessionCompat.QueueItem through setQueueItem, keep it in queueItem and render it when
 * bindings run.
 */
package app.binding;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class QueueItemBaseBinding extends ViewDataBinding {

  protected MediaSessionCompat.QueueItem queueItem;

  public QueueItemBaseBinding(Object _bindingComponent, View _root, ImageView thumbnail,
      ImageView selectedIndicator, FrameLayout dragHandle, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, 0);
    this.thumbnail = thumbnail;
    this.selectedIndicator = selectedIndicator;
    this.dragHandle = dragHandle;
    this.title = title;
    this.subtitle = subtitle;
  }

  public final ImageView thumbnail;

  public final ImageView selectedIndicator;

  public final FrameLayout dragHandle;

  public final TextView title;

  public final TextView subtitle;

  public abstract void setQueueItem(MediaSessionCompat.QueueItem queueItem);

  /**
   * Returns the stored queueItem, which stays null until a subclass assigns it.
   */
  public MediaSessionCompat.QueueItem getQueueItem() {
    return queueItem;
  }
}
