/*
 * Binding for a playlists screen with a create-playlist row and a RecyclerView. The constructor
 * finds the views through the ID map, passes them to the base class and schedules one rebind. With
 * no variables, binding only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class PlaylistsBinding extends PlaylistBaseBinding
{
    /**
     * Slot 0 of the mapped array is the root layout. The two mapped IDs therefore take slots 1 and
     * 2, and mapBindings is given size 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.create_playlist, 1);
        sViewsWithIds.put(yt.music.player.app.mp3.lyrics.app.R.id.recycler_view, 2);
    }
    
    public PlaylistsBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(view, 3, sViewsWithIds));
    }
    
    private PlaylistsBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view, (LinearLayout)bindings[1], (RecyclerView)bindings[2]);
        ((LinearLayout)bindings[0]).setTag((Object)null);
        view.setTag(yt.music.player.app.mp3.lyrics.app.R.id.dataBinding, (Object)this);
        synchronized (this) {
            // Marks a bind as pending until executeBindings clears the flag.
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
        // No observable field is watched, so this never requests a rebind.
        return false;
    }
}
