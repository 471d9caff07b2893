/*
 * Abstract data binding that exposes a single RecyclerView from an inflated layout and binds no
 * variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

  public RecyclerBaseBinding(Object _bindingComponent, View _root, RecyclerView recycler) {
    super(_bindingComponent, _root, 0);
    this.recycler = recycler;
  }

  public final RecyclerView recycler;

}
