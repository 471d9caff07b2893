/* Stand-in for androidx.viewbinding.ViewBinding (the viewbinding runtime is not served): a binding of a layout's views. */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
