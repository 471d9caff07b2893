/*
 * Concrete binding for a lyrics row. Its constructor maps the view tree into an array, hands four
 * of the views to the base class and schedules one rebind. With no bound variables,
 * executeBindings only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LyricsItemBinding extends LyricsItemBaseBinding
{
    /**
     * Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * these take slots 1 to 4 and the size passed below is 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.lyrics, 1);
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.provider, 2);
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.synced, 3);
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.btn_view, 4);
    }
    
    public long dirtyFlags = -1L;
    
    public LyricsItemBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(view, 5, sViewsWithIds));
    }
    
    private LyricsItemBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view, (ImageView)bindings[4], (TextView)bindings[1], (TextView)bindings[2], (ImageView)bindings[3]);
        ((LinearLayout)bindings[0]).setTag((Object)null);
        // Registers this binding on the root view under the dataBinding tag key, so it can be
        // found from the view later.
        view.setTag(yt.music.player.app.mp3.lyrics.app.R.id.dataBinding, (Object)this);
        synchronized (this) {
            // hasPendingBindings stays true until the requested rebind runs executeBindings.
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
        // Returning false means no field change ever triggers a rebind.
        return false;
    }
}
