/*
 * Acts on innertube endpoints for one fragment. Watch and playlist endpoints start a queue in the
 * music service and reveal the player. Browse and local-artist endpoints navigate from this
 * fragment with shared-axis transitions, and queue-add endpoints hand work to a coroutine. A
 * PlaylistRepository is built lazily from the fragment's context the first time getRepository asks
 * for it. handleNavigation unwraps a NavigationEndpoint and reuses handleEndpoint.
 */
package ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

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

import androidx.navigation.fragment.NavHostFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function0;

import java.util.HashMap;

import app.model.MediaItem;

import androidx.navigation.NavController;

import navigation.OpenBrowseFragmentAction;

import media.MediaControllerProvider;
import player.PlayerConnection;
import player.QueueAddTask;

import queue.EndpointQueue;

import app.playlist.repository.PlaylistRepository;

import kotlin.jvm.internal.Lambda;
import checks.NullChecks;

import transitions.SharedAxisTransition;

import yt.music.player.app.mp3.lyrics.app.R;

public final class Navigator {
	public final Fragment fragment;
	/**
	 * The field holds the PlaylistRepository. Its first access needs the fragment attached,
	 * because requireContext throws IllegalStateException otherwise.
	 */
	public final Lazy lazyViewModel;

	public Navigator(Fragment fragment) {
		NullChecks.checkParameter("fragment", fragment);
		this.fragment = fragment;
		final class RepositoryProvider extends Lambda implements Function0 {
			@Override
			public final Object invoke() {
				return new PlaylistRepository(Navigator.this.fragment.requireContext());
			}

			public RepositoryProvider() {
				super(0);
			}
		}
		// kotlin lazy with a single initializer runs it at most once and synchronizes the first
		// access.
		this.lazyViewModel = kotlin.LazyKt.lazy(new RepositoryProvider());
	}

	public static final PlaylistRepository getRepository(Navigator navigator) {
		return (PlaylistRepository) navigator.lazyViewModel.getValue();
	}

	/**
	 * Returns Unit.INSTANCE when the endpoint is handled and null in the cases noted below.
	 * Unknown endpoint types throw InvalidViewModeException.
	 */
	public final Unit handleEndpoint(Endpoint endpoint, MediaItem mediaItem) {
		// If the service binder is missing, no queue is played, yet the player is still revealed.
		// A null return only means the activity is not a MainActivity, and by then playback may
		// already have started.
		if (endpoint instanceof WatchEndpoint) {
			MusicService.MusicServiceBinder musicServiceBinder = MediaControllerProvider.serviceBinder;
			if (musicServiceBinder != null) {
				PlayerConnection connection = musicServiceBinder.getConnection();
				EndpointQueue queue = new EndpointQueue((WatchEndpoint) endpoint);
				PlayerConnection.Companion companion = PlayerConnection.companion;
				connection.playQueue(queue, true);
			}
			FragmentActivity activity = this.fragment.requireActivity();
			MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
			if (mainActivity != null) {
				mainActivity.showPlayer();
			} else {
				return null;
			}
		} else if (endpoint instanceof WatchPlaylistEndpoint) {
			MusicService.MusicServiceBinder musicServiceBinder2 = MediaControllerProvider.serviceBinder;
			if (musicServiceBinder2 != null) {
				PlayerConnection connection2 = musicServiceBinder2.getConnection();
				WatchPlaylistEndpoint playlistEndpoint = (WatchPlaylistEndpoint) endpoint;
				// The playlist endpoint is rewrapped as a WatchEndpoint that keeps only playlistId
				// and params, with every other field null.
				EndpointQueue queue2 = new EndpointQueue(new WatchEndpoint(null, playlistEndpoint.playlistId, null, playlistEndpoint.params, null, null));
				PlayerConnection.Companion companion2 = PlayerConnection.companion;
				connection2.playQueue(queue2, true);
			}
			FragmentActivity activity2 = this.fragment.requireActivity();
			MainActivity mainActivity2 = activity2 instanceof MainActivity ? (MainActivity) activity2 : null;
			if (mainActivity2 != null) {
				mainActivity2.showPlayer();
			} else {
				return null;
			}
		} else {
			// The exit and reenter transitions are set on the current fragment before navigating,
			// so they apply as it leaves and when it returns. One is built with true and one with
			// false.
			if (endpoint instanceof BrowseEndpoint) {
				SharedAxisTransition enterTransition = new SharedAxisTransition(0, true);
				enterTransition.applyDefaults();
				Fragment fragment1 = this.fragment;
				fragment1.setExitTransition(enterTransition);
				SharedAxisTransition exitTransition = new SharedAxisTransition(0, false);
				exitTransition.applyDefaults();
				fragment1.setReenterTransition(exitTransition);
				NavController router = NavHostFragment.findNavController(fragment1);
				router.navigate(new OpenBrowseFragmentAction((BrowseEndpoint) endpoint));
			} else if (endpoint instanceof SearchEndpoint) {
			} else {
				if (endpoint instanceof QueueAddEndpoint) {
					MusicService.MusicServiceBinder musicServiceBinder3 = MediaControllerProvider.serviceBinder;
					// Unlike the watch branches, a missing binder here returns null without doing
					// anything.
					if (musicServiceBinder3 == null) {
						return null;
					}
					PlayerConnection connection3 = musicServiceBinder3.getConnection();
					QueueAddEndpoint queueAddEndpoint = (QueueAddEndpoint) endpoint;
					CoroutineContext scopeContext = qr0.o(connection3.context);
					// This is the only branch that uses mediaItem; it is passed to the task
					// together with the endpoint and the connection.
					QueueAddTask task = new QueueAddTask(mediaItem, queueAddEndpoint, connection3, null);
					u80.h(connection3.scope, scopeContext, 0, task, 2);
				} else if (endpoint instanceof ShareEntityEndpoint) {
				} else {
					if (endpoint instanceof BrowseLocalArtistSongsEndpoint) {
						SharedAxisTransition enterTransition2 = new SharedAxisTransition(0, true);
						enterTransition2.applyDefaults();
						Fragment fragment2 = this.fragment;
						fragment2.setExitTransition(enterTransition2);
						SharedAxisTransition exitTransition2 = new SharedAxisTransition(0, false);
						exitTransition2.applyDefaults();
						fragment2.setReenterTransition(exitTransition2);
						NavController router2 = NavHostFragment.findNavController(fragment2);
						BrowseLocalArtistSongsEndpoint endpoint3 = (BrowseLocalArtistSongsEndpoint) endpoint;
						HashMap hashMap2 = new HashMap();
						String str = endpoint3.artistId;
						// The transitions are already set when a null artistId throws
						// IllegalArgumentException, but no navigation has happened.
						if (str == null) {
							throw new IllegalArgumentException("Argument \"artistId\" is marked as non-null but was passed a null value.");
						}
						hashMap2.put("artistId", str);
						ArtistSongsFragmentArgs artistSongsFragmentArgs = new ArtistSongsFragmentArgs(hashMap2);
						Bundle bundle = new Bundle();
						HashMap hashMap3 = artistSongsFragmentArgs.arguments;
						if (hashMap3.containsKey("artistId")) {
							bundle.putString("artistId", (String) hashMap3.get("artistId"));
						}
						// The artistId is copied from ArtistSongsFragmentArgs into a Bundle, and
						// the app navigates by destination id without NavOptions.
						router2.navigate(R.id.artistSongsFragment, bundle, null);
					} else {
						// Any endpoint type not matched above ends here with
						// NoWhenBranchMatchedException.
						throw new NoWhenBranchMatchedException();
					}
				}
			}
		}
		return Unit.INSTANCE;
	}

	public final Unit handleNavigation(NavigationEndpoint navigationEndpoint, MediaItem mediaItem) {
		Endpoint target;
		// Returns null for a null wrapper or a wrapper without an endpoint, and never calls
		// handleEndpoint in that case.
		if (navigationEndpoint == null || (target = navigationEndpoint.getEndpoint()) == null) {
			return null;
		}
		return handleEndpoint(target, mediaItem);
	}
}
