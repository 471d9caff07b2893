/*
 * Abstract binding for a playlists screen. It holds the create-playlist row and the RecyclerView
 * for the concrete binding, which passes them in from the mapped view tree.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlaylistBaseBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;
    public final LinearLayout createPlaylistView;
    public final RecyclerView recyclerView;
    
    static {
        DEFAULT_VALUE = 0;
    }
    
    public PlaylistBaseBinding(final Object o, final View view, final LinearLayout createPlaylistView, final RecyclerView recyclerView) {
        super(o, view, 0);
        this.createPlaylistView = createPlaylistView;
        this.recyclerView = recyclerView;
    }
}
