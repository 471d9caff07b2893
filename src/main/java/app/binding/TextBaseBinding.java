/*
 * Abstract base for bindings that show a FooterItem in one TextView. It stores the view and the
 * current item, and subclasses implement setViewModel and the binding pass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import items.FooterItem;

public abstract class TextBaseBinding extends ViewDataBinding {

public final TextView textView;
    public FooterItem viewModel;

    public TextBaseBinding(Object bindingComponent, View root,
TextView textView
    ) {
        // Passes 0 local observer slots to ViewDataBinding, so nothing is registered for
        // observation through this base.
        super(bindingComponent, root, 0);

            this.textView = textView;

    }

    /**
     * Sets the viewModel and invalidates the binding.
     *
     * @param ViewModel the viewModel
     */
    public abstract void setViewModel(FooterItem ViewModel);
    }
