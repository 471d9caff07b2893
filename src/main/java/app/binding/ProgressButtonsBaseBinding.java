/*
 * Abstract data binding that keeps references to a report button, a retry button, an error message
 * text view and a Material circular progress indicator, all taken from an inflated layout. It
 * binds no variables of its own.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressButtonsBaseBinding extends ViewDataBinding {

  public ProgressButtonsBaseBinding(Object _bindingComponent, View _root,
      Button btnReport, Button btnRetry, TextView errorMsg,
      CircularProgressIndicator progressBar) {
    super(_bindingComponent, _root, 0);
    this.btnReport = btnReport;
    this.btnRetry = btnRetry;
    this.errorMsg = errorMsg;
    this.progressBar = progressBar;
  }

  public final Button btnReport;

  public final Button btnRetry;

  public final TextView errorMsg;

  public final CircularProgressIndicator progressBar;

  public static final int dirtyFlags;

  static {
    dirtyFlags = 0;
  }
}
