/*
 * Base data binding for the divider layout, declaring zero observed local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DividerBindingBase extends ViewDataBinding {

	public DividerBindingBase(Object obj, View view) {
		super(obj, view, 0);
	}

}
