/*
 * Receives the Album picked in the playlist chooser opened by
 * PlaylistMenuController.showPlaylistDialog and starts an AddSongsToPlaylistTask for it. The
 * controller, item list and layout are captured when the dialog is created. The list is kept by
 * reference, so the task sees any changes made to it before the choice.
 */
package app.playlist.menu;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.song.model.MediaItem;
import app.song.model.Album;
import com.google.android.gms.internal.ads.qr0;
import com.google.android.gms.internal.ads.u80;
import kotlinx.coroutines.GlobalScope;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistSelectedHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Album, kotlin.Unit> {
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
    public final kotlin.Unit invoke(Album selected) {
        Album playlist = (Album) selected;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlist, "playlist");
        u80.h(GlobalScope.INSTANCE, qr0.o(this.controller.getContext()), 0, new AddSongsToPlaylistTask(this.controller, playlist, this.items, this.layout, null), 2);
        return kotlin.Unit.INSTANCE;
    }
}
