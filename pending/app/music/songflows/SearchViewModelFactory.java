package app.music.songflows;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t0_2;

/**
 * Always builds a SearchViewModel for the stored query, whatever class is requested.
 */
public final class SearchViewModelFactory extends t0_2.a_2 {

	public final Application application;
	public final String query;

	public SearchViewModelFactory(Application application, String query) {
		super(application);
		this.application = application;
		this.query = query;
	}

	@Override
	public final ViewModel b(Class modelClass, j1.d_2 extras) {
		return new SearchViewModel(application, query);
	}
}
