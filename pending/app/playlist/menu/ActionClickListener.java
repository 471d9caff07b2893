/*
 * One click handler serves two unrelated screens, with type choosing the branch. Type 0 treats
 * target as a PlaylistMenuController and payload as an Album, and opens the playlist-songs
 * destination for that album's id. Any other type treats target as a StatusViewHolder and payload
 * as a SuggestionTextItem, and passes the suggestion's query to the holder's onQueryClick. The
 * three fields are fixed at construction, so one instance always takes the same branch.
 */
package app.playlist.menu;

import android.os.Parcelable;
import android.view.View;

import app.model.SuggestionTextItem;
import app.search.StatusViewHolder;
import app.song.model.Album;
import navargs.PlaylistSongsFragmentArgs;
import yt.music.player.app.mp3.lyrics.app.R;

import java.util.HashMap;

public final class ActionClickListener implements View.OnClickListener {
	
	public final int type;
	
	public final Object target;
	
	public final Parcelable payload;
	
	public ActionClickListener(Object obj, Parcelable parcelable, int i) {
		this.target = obj;
		this.payload = parcelable;
		this.type = i;
	}
	
	@Override
	public final void onClick(View view) {
		Parcelable parcelable = this.payload;
		Object obj = this.target;
		// A type that does not match the classes of target and payload fails here with
		// ClassCastException at click time, not at construction.
		switch (this.type) {
			case 0:
				PlaylistMenuController controller = (PlaylistMenuController)obj;
				Album playlist = (Album)parcelable;
				androidx.fragment.app.p_2 fragment = controller.fragment;
				ja.e_2 forwardTransition = new ja.e_2(0, true);
				forwardTransition.b();
				fragment.g0(forwardTransition);
				ja.e_2 backTransition = new ja.e_2(0, false);
				backTransition.b();
				androidx.fragment.app.p_2 fragment2 = controller.fragment;
				fragment2.h0(backTransition);
				n1.l_2 navController = d0.b_2.j(fragment2);
				String playlistId = playlist.id;
				HashMap map = new HashMap<>();
				if (playlistId == null) {
					throw new IllegalArgumentException("Argument \"playlistId\" is marked as non-null but was passed a null value.");
				}
				map.put("playlistId", playlistId);
				// The id travels only inside the bundle under the key playlistId, the same key
				// PlaylistButtonClickListener uses.
				navController.l(R.id.playlistSongsFragment, new PlaylistSongsFragmentArgs(map).toBundle(), null);
				return;
			default:
				final StatusViewHolder statusViewHolder = (StatusViewHolder)obj;
				final SuggestionTextItem listItem = (SuggestionTextItem)parcelable;
				int i = StatusViewHolder.classInit;
				cg.k_2.e("this$0", statusViewHolder);
				cg.k_2.e("$item", listItem);
				statusViewHolder.onQueryClick.b(listItem.query);
		}
	}
	
}
