package app.music.songflows;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.z_2;

import com.google.android.gms.internal.ads.tx;
import com.google.android.gms.internal.ads.xe_2;

import kotlinx.coroutines.flow.m0_2;

import lg.f0_2;

import data.FilteredSearchPagingSource;
import data.RemoteRepository;
import data.SearchPagingSource;

import r1.a1_2;
import r1.h2_2;
import r1.t2_2;
import r1.v1_2;
import r1.w1_2;
import r1.x1_2;

import search.SearchFilters;

public final class SearchViewModel extends AndroidViewModel {

	public final RemoteRepository repository;

	public final z_2<SearchFilters.Filter> queryState;
	public final m0_2 results;

	public SearchViewModel(Application application, String query) {

		super(application);
		cg.k_2.e("application", application);
		cg.k_2.e("query", query);
		this.repository = new RemoteRepository(application);

		// Starts with no filter selected, so the first load uses the plain search.
		z_2<SearchFilters.Filter> nullLiveData = new z_2<>(null);
		this.queryState = nullLiveData;

		// Creates the paging source for each new load; a selected filter switches to the filtered search.
		final class SearchSourceProvider extends cg.m_2 implements bg.a_2 {
			public SearchSourceProvider() {
				super(0);
			}

			@Override
			public final Object D() {
				// Reads the raw stored value; LiveData.k marks a value that was never set and is
				// treated like no filter.
				Object stateValue = queryState.e;
				Object notSet = LiveData.k;
				String filterValue = null;
				SearchFilters.Filter state = (SearchFilters.Filter) (stateValue == notSet ? null : stateValue);
				if (state != null) {
					filterValue = state.value;
				}
				RemoteRepository repo = repository;
				String requestQuery = query;
				repo.getClass();
				h2_2 reqPagingSource;

				// The query is fixed for the life of this view model; only the filter can change
				// between loads.
				if (filterValue == null) {
					cg.k_2.e("query", requestQuery);
					reqPagingSource = new SearchPagingSource(requestQuery);
				} else {
					cg.k_2.e("query", requestQuery);
					reqPagingSource = new FilteredSearchPagingSource(requestQuery, filterValue);
				}
				return reqPagingSource;
			}
		}

		x1_2 pagingConfig = new x1_2();

		SearchSourceProvider itemCallback = new SearchSourceProvider();
		// Uses the same source wrapper choice as the browse pager.
		a1_2 pager = new a1_2<>((Object) itemCallback instanceof t2_2 ? new v1_2(itemCallback) : new w1_2(itemCallback, null), null, pagingConfig);

		f0_2 viewModelScope = xe_2.h(this);
		// The cached results live in the view model's scope; a filter change takes effect only
		// when the paging source is recreated.
		this.results = tx.c(pager.f, viewModelScope);
	}
}
