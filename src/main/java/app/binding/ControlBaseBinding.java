/*
 * Abstract data binding for a row of two image buttons, an icon and a text label, whose content
 * comes from a ControlState kept in playerState.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import model.ControlState;

public abstract class ControlBaseBinding extends ViewDataBinding {

  public ControlState playerState;

  public ControlBaseBinding(Object _bindingComponent, View _root,
      ImageButton previousButton, ImageButton playButton, ImageView icon, TextView label) {
    super(_bindingComponent, _root, 0);
    this.previousButton = previousButton;
    this.playButton = playButton;
    this.icon = icon;
    this.label = label;
  }

  public final ImageButton previousButton;

  public final ImageButton playButton;

  public final ImageView icon;

  public final TextView label;

  /**
   * SearchHistoryRowBinding, for one, stores the given state in playerState, marks it dirty and
   * schedules a rebind that maps it onto these views.
   */
  public abstract void setState(ControlState state);
}
