/*
 * One-argument function applied to the album the user picked. It launches AddToPlaylistTask in
 * GlobalScope with the navigator, that album, the media item and the coordinator layout, then
 * returns Unit.
 */
package ui;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.song.model.Album;

import com.google.android.gms.internal.ads.qr0;
import com.google.android.gms.internal.ads.u80;

import kotlin.Unit;

import java.util.function.Function;

import app.model.MediaItem;

import kotlin.jvm.internal.Lambda;
import checks.NullChecks;

import kotlinx.coroutines.GlobalScope;

public final class PlaylistHandler extends Lambda implements Function {
	public final Navigator navigator;
	public final MediaItem mediaItem;
	public final CoordinatorLayout layout;

	@Override
	public final Object apply(Object obj) {
		Album album = (Album) obj;
		NullChecks.checkParameter("playlist", album);
		Navigator navigator1 = this.navigator;
		// GlobalScope is not tied to the fragment's lifecycle, so the task can outlive the screen.
		// requireContext throws if the fragment is detached when this function runs.
		u80.h(GlobalScope.INSTANCE, qr0.o(navigator1.fragment.requireContext()), 0, new AddToPlaylistTask(navigator1, album, this.mediaItem, this.layout, null), 2);
		return Unit.INSTANCE;
	}

	public PlaylistHandler(Navigator navigator, MediaItem mediaItem, CoordinatorLayout coordinatorLayout) {
		super(1);
		this.navigator = navigator;
		this.mediaItem = mediaItem;
		this.layout = coordinatorLayout;
	}
}
