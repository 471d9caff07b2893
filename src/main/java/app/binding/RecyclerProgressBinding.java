/*
 * Binding for a FrameLayout that holds a RecyclerView and a circular progress indicator. The
 * constructor maps the views, passes the indicator and the list to the ProgressListBinding
 * constructor, and keeps the root itself. It carries no data, so executeBindings only clears the
 * dirty state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class RecyclerProgressBinding extends ProgressListBinding
{
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The list and indicator take slots 1 and 2 and the root takes slot 0, which gives an
        // array size of 3.
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.recycler_view, 1);
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.progress_bar, 2);
    }
    
    public long dirtyFlags = -1L;
    /**
     * The root FrameLayout from slot 0, kept here because the base class receives only the
     * indicator and the list.
     */
    public final FrameLayout rootLayout;
    
    public RecyclerProgressBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(view, 3, sViewsWithIds));
    }
    
    private RecyclerProgressBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view, (CircularProgressIndicator)bindings[2], (RecyclerView)bindings[1]);
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        // Stores this binding on the root view under the dataBinding key so the binding can be
        // looked up from the view.
        view.setTag(yt.music.player.app.mp3.lyrics.app.R.id.dataBinding, (Object)this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are involved, so this always reports no change.
        return false;
    }
}
