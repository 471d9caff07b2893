package extensions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Inflates a data-binding layout into a parent without attaching it.
 */
public final class ViewExtensions {
    private ViewExtensions() { }

    public static <T extends ViewDataBinding> T inflateBinding(ViewGroup parent, int layoutId) {
        // attachToRoot false: the parent only supplies layout params, and the caller adds the view
        // itself.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
    }
}
