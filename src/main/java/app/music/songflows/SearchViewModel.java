/*
 * Pages search results for the query fixed at construction. queryState holds an optional filter,
 * and the provider reads it only when the Pager asks for a new paging source. A filter change
 * therefore takes effect on the next refresh, not on pages already loaded. Without a filter value
 * the plain SearchPagingSource is used; with one, FilteredSearchPagingSource receives both the
 * query and the filter value. The flow is cached in the view model scope so collectors share
 * loaded pages.
 */
package app.music.songflows;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.CoroutineScope;

import data.FilteredSearchPagingSource;
import data.RemoteRepository;
import data.SearchPagingSource;

import androidx.paging.Pager;
import androidx.paging.PagingSource;
import androidx.paging.PagingConfig;

import search.SearchFilters;

public final class SearchViewModel extends AndroidViewModel {

	public final RemoteRepository repository;

	public final MutableLiveData<SearchFilters.Filter> queryState;
	public final Flow results;

	public SearchViewModel(Application application, String query) {

		super(application);
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "query");
		this.repository = new RemoteRepository(application);

		// Starts as null, so the first source built is always the unfiltered search.
		MutableLiveData<SearchFilters.Filter> nullLiveData = new MutableLiveData<>(null);
		this.queryState = nullLiveData;

		// Creates the paging source for each new load; a selected filter switches to the filtered search.
		final class SearchSourceProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
			public SearchSourceProvider() {
				super(0);
			}

			@Override
			public final Object invoke() {
				// A value that was never set is treated like no filter.
				String filterValue = null;
				SearchFilters.Filter state = queryState.getValue();
				if (state != null) {
					// A filter object whose value is null still leads to the unfiltered search
					// below.
					filterValue = state.value;
				}
				RemoteRepository repo = repository;
				String requestQuery = query;
				repo.getClass();
				PagingSource reqPagingSource;

				if (filterValue == null) {
					kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestQuery, "query");
					reqPagingSource = new SearchPagingSource(requestQuery);
				} else {
					kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestQuery, "query");
					reqPagingSource = new FilteredSearchPagingSource(requestQuery, filterValue);
				}
				return reqPagingSource;
			}
		}

		PagingConfig pagingConfig = new PagingConfig();

		SearchSourceProvider itemCallback = new SearchSourceProvider();
		// A null initial key means each new source starts from its own first page.
		Pager pager = new Pager<>(pagingConfig, null, itemCallback);

		CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
		// cachedIn keeps the loaded pages in viewModelScope, so a recreated screen collecting
		// results reuses them.
		this.results = CachedPagingDataKt.cachedIn(pager.getFlow(), viewModelScope);
	}
}
