package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the binding created in onCreateView. The binding's root becomes the fragment's view.
 */
public abstract class BindingFragment<T extends ViewBinding> extends Fragment {
    public T binding;

    public abstract T createBinding();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        T created = createBinding();
        Intrinsics.checkNotNullParameter(created, "<set-?>");
        this.binding = created;
        return getBinding().getRoot();
    }

    /**
     * Throws when called before onCreateView has assigned binding.
     */
    public final T getBinding() {
        T current = this.binding;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
