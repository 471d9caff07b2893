/*
 * Opens the playlist-songs destination for one Album when clicked, with the same steps as type 0
 * of ActionClickListener. It reaches the host fragment through BaseMenuListener.getFragment()
 * rather than through a controller field. The fragment is fetched anew for each of the three
 * calls, so all of them must happen while getFragment() returns a usable fragment.
 */
package app.playlist.menu;

import android.view.View;

import app.song.model.Album;
import navargs.PlaylistSongsFragmentArgs;
import yt.music.player.app.mp3.lyrics.app.R;

import java.util.HashMap;

public final class PlaylistButtonClickListener implements View.OnClickListener {
	
	public final BaseMenuListener fragment;
	
	public final Album playlist;
	
	public PlaylistButtonClickListener(BaseMenuListener fragmentMenuListener, Album album) {
		this.fragment = fragmentMenuListener;
		this.playlist = album;
	}
	
	@Override
	public final void onClick(View view) {
		BaseMenuListener listener = this.fragment;
		androidx.fragment.app.p_2 host = listener.getFragment();
		ja.e_2 forwardTransition = new ja.e_2(0, true);
		forwardTransition.b();
		host.g0(forwardTransition);
		androidx.fragment.app.p_2 host2 = listener.getFragment();
		ja.e_2 backTransition = new ja.e_2(0, false);
		backTransition.b();
		host2.h0(backTransition);
		n1.l_2 navController = d0.b_2.j(listener.getFragment());
		String playlistId = this.playlist.id;
		HashMap map = new HashMap<>();
		// A null album id throws IllegalArgumentException before navigating, after the two
		// fragment calls above have already run.
		if (playlistId == null) {
			throw new IllegalArgumentException("Argument \"playlistId\" is marked as non-null but was passed a null value.");
		}
		map.put("playlistId", playlistId);
		navController.l(R.id.playlistSongsFragment, new PlaylistSongsFragmentArgs(map).toBundle(), null);
	}
	
}
