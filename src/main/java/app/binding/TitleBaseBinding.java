/*
 * Abstract base that stores a container layout and its title text view for row bindings. It
 * declares no bound variables and passes 0 observer slots to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {

public final LinearLayout container;
public final TextView titleView;

    public TitleBaseBinding(Object bindingComponent, View root,
LinearLayout container,
TextView titleView
    ) {
        super(bindingComponent, root, 0);

            this.container = container;

            this.titleView = titleView;

    }
}
