package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Base for a dialog layout with two buttons, a message and a circular progress indicator.
 */
public abstract class ProgressButtonsBaseBinding extends ViewDataBinding {

  public ProgressButtonsBaseBinding(Object _bindingComponent, View _root,
      Button positiveButton, Button negativeButton, TextView message,
      CircularProgressIndicator progress) {
    super(_bindingComponent, _root, 0);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.message = message;
    this.progress = progress;
  }

  public final Button positiveButton;

  public final Button negativeButton;

  public final TextView message;

  public final CircularProgressIndicator progress;

  /**
   * Static constant that is always 0 and read nowhere here.
   */
  public static final int dirtyFlags;

  static {
    dirtyFlags = 0;
  }
}
