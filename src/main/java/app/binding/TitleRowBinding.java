/*
 * Binds a title-row layout that has no binding expressions. The constructor maps the container and
 * title views, and each binding pass only clears the dirty bits. Beyond holding the two views, its
 * only effect is storing itself on the root view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TitleRowBinding extends TitleBaseBinding {

    /**
     * Only the title is found by id, as slot 1; slot 0 is the root container, located by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.title, 1);
    }

    public TitleRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 2, sViewsWithIds));
    }

    // Maps the view tree once and hands the views to the base binding.
    private TitleRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        root.setTag(yt.music.player.app.mp3.lyrics.app.R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x1 keeps hasPendingBindings true until the first executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no expressions to evaluate, a pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
