package app.music.songflows;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t0_2;

import com.bratetra.innertube.models.BrowseEndpoint;

/**
 * Ignores the requested class and always builds a BrowseViewModel for the stored activity and
 * endpoint.
 */
public final class BrowseViewModelFactory extends t0_2.a_2 {

	public final Activity activity;
	public final BrowseEndpoint browseEndpoint;

	public BrowseViewModelFactory(FragmentActivity activity, BrowseEndpoint browseEndpoint) {
		// The activity is kept as a field because BrowseViewModel needs it for the interstitial
		// ad.
		super(activity.getApplication());
		this.activity = activity;
		this.browseEndpoint = browseEndpoint;
	}

	@Override
	public final ViewModel b(Class modelClass, j1.d_2 extras) {
		return new BrowseViewModel(activity, browseEndpoint);
	}
}
