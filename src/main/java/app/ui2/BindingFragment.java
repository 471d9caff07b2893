/*
 * Inflates the fragment's view through a ViewBinding made by the subclass, and keeps the binding
 * for later access through getBinding.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import runtime.IntrinsicsUtils;

import androidx.viewbinding.ViewBinding;

public abstract class BindingFragment<T extends ViewBinding> extends Fragment {
    public T binding;

    public abstract T createBinding();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        IntrinsicsUtils.checkParameterNotNull("inflater", layoutInflater);
        T created = createBinding();
        IntrinsicsUtils.checkParameterNotNull("<set-?>", created);
        this.binding = created;
        return getBinding().getRoot();
    }

    /**
     * Throws if read before onCreateView has stored a binding.
     */
    public final T getBinding() {
        T current = this.binding;
        if (current != null) {
            return current;
        }
        IntrinsicsUtils.throwUninitialized("binding");
        throw null;
    }
}
