package app.playlist.menu;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.model.MediaItem;
import app.song.model.Album;
import com.google.android.gms.internal.ads.qr0;
import com.google.android.gms.internal.ads.u80;
import lg.b1_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback given to PlaylistPickerDialog. The items list and layout are captured when the dialog
 * opens, not when a playlist is picked.
 */
public final class PlaylistSelectedHandler extends cg.m_2 implements bg.l_2 {
    public final PlaylistMenuController controller;
    public final List<MediaItem> items;
    public final CoordinatorLayout layout;

    public PlaylistSelectedHandler(PlaylistMenuController controller, ArrayList items, CoordinatorLayout layout) {
        super(1);
        this.controller = controller;
        this.items = items;
        this.layout = layout;
    }

    @Override
    public final Object b(Object selected) {
        // The selected argument must be an Album; anything else fails on this cast.
        Album playlist = (Album) selected;
        cg.k_2.e("playlist", playlist);
        // Starts AddSongsToPlaylistTask for the picked playlist, using the context-derived handler
        // from qr0.o.
        u80.h(b1_2.A, qr0.o(this.controller.getContext()), 0, new AddSongsToPlaylistTask(this.controller, playlist, this.items, this.layout, null), 2);
        return pf.t_2.a;
    }
}
