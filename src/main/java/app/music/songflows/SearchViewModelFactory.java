/*
 * Supplies SearchViewModel instances from the stored application and query. create returns a
 * SearchViewModel whatever modelClass it is given, cast unchecked to T.
 */
package app.music.songflows;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class SearchViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {

	public final Application application;
	public final String query;

	public SearchViewModelFactory(Application application, String query) {
		super(application);
		this.application = application;
		this.query = query;
	}

	@Override
	public final <T extends ViewModel> T create(Class<T> modelClass) {
		return (T) new SearchViewModel(application, query);
	}
}
