package ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.p_2;

import navargs.ArtistSongsFragmentArgs;

import com.google.android.gms.internal.ads.qr0;
import com.google.android.gms.internal.ads.u80;
import com.bratetra.innertube.models.BrowseEndpoint;
import com.bratetra.innertube.models.BrowseLocalArtistSongsEndpoint;
import com.bratetra.innertube.models.Endpoint;
import com.bratetra.innertube.models.NavigationEndpoint;
import com.bratetra.innertube.models.QueueAddEndpoint;
import com.bratetra.innertube.models.SearchEndpoint;
import com.bratetra.innertube.models.ShareEntityEndpoint;
import com.bratetra.innertube.models.WatchEndpoint;
import com.bratetra.innertube.models.WatchPlaylistEndpoint;
import com.bratetra.music.playback.MusicService;
import com.bratetra.music.ui.activities.MainActivity;

import common.NavHosts;

import core.InvalidViewModeException;
import core.LazyValue;
import core.ListRow;

import coroutines.ScopeContext;

import functions.Producer;

import java.util.HashMap;

import media.MediaItem;

import nav.NavRouter;

import navigation.OpenBrowseFragmentAction;

import player.MediaControllerProvider;
import player.PlayerConnection;
import player.QueueAddTask;

import queue.EndpointQueue;

import repository.PlaylistRepository;

import runtime.LambdaBase;
import runtime.NullChecks;

import transitions.SharedAxisTransition;

import yt.music.player.app.mp3.lyrics.app.R.ViewIds;

/**
 * Routes endpoint objects to playback, queue changes or fragment navigation on behalf of one
 * fragment.
 */
public final class Navigator {
	public final p_2 fragment;
	public final LazyValue lazyViewModel;

	public Navigator(p_2 fragment) {
		NullChecks.checkParameter("fragment", fragment);
		this.fragment = fragment;
		final class RepositoryProvider extends LambdaBase implements Producer {
			@Override
			public final Object get() {
				return new PlaylistRepository(Navigator.this.fragment.b0());
			}

			public RepositoryProvider() {
				super(0);
			}
		}
		// The repository is built on the first getRepository call, not in the constructor.
		this.lazyViewModel = new LazyValue<>(new RepositoryProvider());
	}

	public static final PlaylistRepository getRepository(Navigator navigator) {
		return (PlaylistRepository) navigator.lazyViewModel.getValue();
	}

	/**
	 * Returns ListRow.INSTANCE when the endpoint is handled and null in the cases noted below.
	 * Unknown endpoint types throw InvalidViewModeException.
	 */
	public final ListRow handleEndpoint(Endpoint endpoint, MediaItem mediaItem) {
		if (endpoint instanceof WatchEndpoint) {
			MusicService.MusicServiceBinder musicServiceBinder = MediaControllerProvider.binder;
			// If no service is bound, playback is skipped but the player is still shown.
			if (musicServiceBinder != null) {
				PlayerConnection connection = musicServiceBinder.getConnection();
				EndpointQueue queue = new EndpointQueue((WatchEndpoint) endpoint);
				PlayerConnection.Companion companion = PlayerConnection.companion;
				connection.playQueue(queue, true);
			}
			FragmentActivity activity = this.fragment.Z();
			MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
			if (mainActivity != null) {
				mainActivity.showPlayer();
			} else {
				// Null here means the host activity is not a MainActivity, even if playback has
				// already started.
				return null;
			}
		} else if (endpoint instanceof WatchPlaylistEndpoint) {
			MusicService.MusicServiceBinder musicServiceBinder2 = MediaControllerProvider.binder;
			if (musicServiceBinder2 != null) {
				PlayerConnection connection2 = musicServiceBinder2.getConnection();
				WatchPlaylistEndpoint playlistEndpoint = (WatchPlaylistEndpoint) endpoint;
				// The playlist endpoint is turned into a watch endpoint that carries only its
				// playlist id and params.
				EndpointQueue queue2 = new EndpointQueue(new WatchEndpoint(null, playlistEndpoint.playlistId, null, playlistEndpoint.params, null, null));
				PlayerConnection.Companion companion2 = PlayerConnection.companion;
				connection2.playQueue(queue2, true);
			}
			FragmentActivity activity2 = this.fragment.Z();
			MainActivity mainActivity2 = activity2 instanceof MainActivity ? (MainActivity) activity2 : null;
			if (mainActivity2 != null) {
				mainActivity2.showPlayer();
			} else {
				return null;
			}
		} else {
			if (endpoint instanceof BrowseEndpoint) {
				// The enter and exit transitions are set before navigating so that they apply to
				// this navigation.
				SharedAxisTransition enterTransition = new SharedAxisTransition(0, true);
				enterTransition.applyDefaults();
				p_2 fragment1 = this.fragment;
				fragment1.g0(enterTransition);
				SharedAxisTransition exitTransition = new SharedAxisTransition(0, false);
				exitTransition.applyDefaults();
				fragment1.h0(exitTransition);
				NavRouter router = NavHosts.findRouter(fragment1);
				router.navigate(new OpenBrowseFragmentAction((BrowseEndpoint) endpoint));
			} else if (endpoint instanceof SearchEndpoint) {
			} else {
				// Search and share endpoints do nothing but still count as handled.
				if (endpoint instanceof QueueAddEndpoint) {
					MusicService.MusicServiceBinder musicServiceBinder3 = MediaControllerProvider.binder;
					if (musicServiceBinder3 == null) {
						// Unlike the watch cases, a missing service makes a queue add return null.
						return null;
					}
					PlayerConnection connection3 = musicServiceBinder3.getConnection();
					QueueAddEndpoint queueAddEndpoint = (QueueAddEndpoint) endpoint;
					ScopeContext scopeContext = qr0.o(connection3.context);
					QueueAddTask task = new QueueAddTask(mediaItem, queueAddEndpoint, connection3, null);
					u80.h(connection3.scope, scopeContext, 0, task, 2);
				} else if (endpoint instanceof ShareEntityEndpoint) {
				} else {
					if (endpoint instanceof BrowseLocalArtistSongsEndpoint) {
						SharedAxisTransition enterTransition2 = new SharedAxisTransition(0, true);
						enterTransition2.applyDefaults();
						p_2 fragment2 = this.fragment;
						fragment2.g0(enterTransition2);
						SharedAxisTransition exitTransition2 = new SharedAxisTransition(0, false);
						exitTransition2.applyDefaults();
						fragment2.h0(exitTransition2);
						NavRouter router2 = NavHosts.findRouter(fragment2);
						BrowseLocalArtistSongsEndpoint endpoint3 = (BrowseLocalArtistSongsEndpoint) endpoint;
						HashMap hashMap2 = new HashMap();
						String str = endpoint3.artistId;
						// A null artistId throws before any navigation takes place.
						if (str == null) {
							throw new IllegalArgumentException("Argument \"artistId\" is marked as non-null but was passed a null value.");
						}
						hashMap2.put("artistId", str);
						ArtistSongsFragmentArgs artistSongsFragmentArgs = new ArtistSongsFragmentArgs(hashMap2);
						Bundle bundle = new Bundle();
						HashMap hashMap3 = artistSongsFragmentArgs.arguments;
						// The key is always present here, because it was put just above.
						if (hashMap3.containsKey("artistId")) {
							bundle.putString("artistId", (String) hashMap3.get("artistId"));
						}
						router2.navigateTo(ViewIds.artistSongsFragment, bundle, null);
					} else {
						throw new InvalidViewModeException();
					}
				}
			}
		}
		return ListRow.INSTANCE;
	}

	public final ListRow handleNavigation(NavigationEndpoint navigationEndpoint, MediaItem mediaItem) {
		Endpoint target;
		// A null navigation endpoint, or one with no target, returns null without doing anything.
		if (navigationEndpoint == null || (target = navigationEndpoint.getEndpoint()) == null) {
			return null;
		}
		return handleEndpoint(target, mediaItem);
	}
}
