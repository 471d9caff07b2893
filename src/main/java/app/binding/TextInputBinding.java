package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding that exposes one TextInputLayout.
 */
public abstract class TextInputBinding extends ViewDataBinding
{
    /**
     * Always 0.
     */
    public static final int DEFAULT_VALUE;
    public final TextInputLayout inputLayout;
    
    static {
        DEFAULT_VALUE = 0;
    }
    
    public TextInputBinding(final Object o, final View view, final TextInputLayout inputLayout) {
        super(o, view, 0);
        this.inputLayout = inputLayout;
    }
}
