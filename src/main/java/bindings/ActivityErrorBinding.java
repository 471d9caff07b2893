/*
 * Holds the error screen's views as final fields set once by the constructor; getRoot returns the
 * CoordinatorLayout passed in, the view shown as the screen.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/** View binding for activity_error: the stack trace, the Copy and Report buttons and the toolbar. */
public final class ActivityErrorBinding implements ViewBinding {
   public final CoordinatorLayout root;
   public final Button btnCopy;
   public final Button btnReport;
   public final TextView stacktrace;
   public final MaterialToolbar toolbar;

   /**
    * Stores each view exactly as passed, with no null check on any of them.
    */
   public ActivityErrorBinding(CoordinatorLayout root, Button btnCopy, Button btnReport, TextView stacktrace, MaterialToolbar toolbar) {
      this.root = root;
      this.btnCopy = btnCopy;
      this.btnReport = btnReport;
      this.stacktrace = stacktrace;
      this.toolbar = toolbar;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
