/*
 * Abstract data binding that exposes one image view and one title text view from an inflated
 * layout; ShuffleHeaderBinding fills both from its id-mapped views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

  public ImageTextBinding(Object _bindingComponent, View _root, ImageView thumbnail,
      TextView title) {
    super(_bindingComponent, _root, 0);
    this.thumbnail = thumbnail;
    this.title = title;
  }

  public final ImageView thumbnail;

  public final TextView title;
}
