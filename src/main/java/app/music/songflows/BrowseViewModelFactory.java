/*
 * Supplies BrowseViewModel instances to ViewModelProvider from the stored activity and endpoint.
 * create returns a BrowseViewModel whatever modelClass it is given, cast unchecked to T.
 */
package app.music.songflows;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bratetra.innertube.models.BrowseEndpoint;

public final class BrowseViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {

	public final Activity activity;
	public final BrowseEndpoint browseEndpoint;

	public BrowseViewModelFactory(FragmentActivity activity, BrowseEndpoint browseEndpoint) {
		super(activity.getApplication());
		this.activity = activity;
		this.browseEndpoint = browseEndpoint;
	}

	@Override
	public final <T extends ViewModel> T create(Class<T> modelClass) {
		return (T) new BrowseViewModel(activity, browseEndpoint);
	}
}
