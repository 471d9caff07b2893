/*
 * Builds a cached paging flow for one browse endpoint. The constructor creates the repository
 * first, then a Pager with a default PagingConfig whose provider picks a new paging source each
 * time the Pager asks for one. If the endpoint loads directly, the provider uses
 * BrowsePagingSource, which reads from this view model. Otherwise it shows an interstitial ad on
 * the activity, if that activity still exists, and pages through EndpointPagingSource with the
 * repository. The resulting flow is cached in the view model scope, so collectors share the loaded
 * pages for as long as the view model lives.
 */
package app.music.songflows;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import com.bratetra.innertube.models.BrowseEndpoint;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.CoroutineScope;

import data.EndpointPagingSource;
import data.RemoteRepository;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingSource;

import ui.InterstitialAdManager;

import app.youtube.model.SongItem;

public final class BrowseViewModel extends AndroidViewModel {

    public final BrowseEndpoint browseEndpoint;
    public final RemoteRepository repository;
    public final Flow uiState;
    /**
     * The constructor never assigns title or sections, so both stay null until other code sets
     * them.
     */
    public String title;
    public List<SongItem> sections;

    public BrowseViewModel(Activity activity, BrowseEndpoint browseEndpoint) {

        super((activity.getApplication()));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(browseEndpoint, "browseEndpoint");
        this.browseEndpoint = browseEndpoint;

        // Only a weak reference to the activity is kept, so a retained view model holds no
        // destroyed activity.
        final java.lang.ref.WeakReference<Activity> activityRef = new java.lang.ref.WeakReference<>(activity);
        // Creates the paging source for each new load.
        final class BrowseSourceProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

            public BrowseSourceProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                final BrowseViewModel viewModel;
                viewModel = BrowseViewModel.this;
                PagingSource pagingSource;
                // This check runs on every invocation, so each refresh chooses the source again
                // from the same endpoint.
                if (viewModel.browseEndpoint.loadsDirectly()) {
                    pagingSource = new BrowsePagingSource(viewModel);
                } else {
                    // The activity may already be collected by now; in that case the ad is skipped
                    // and the remote source is still built.
                    Activity current = activityRef.get();
                    if (current != null)
                        InterstitialAdManager.show(current);
                    RemoteRepository repository = viewModel.repository;
                    // This throws a NullPointerException if repository is null, before the source
                    // is created with it.
                    repository.getClass();
                    BrowseEndpoint endpoint = viewModel.browseEndpoint;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endpoint, "endpoint");
                    pagingSource = new EndpointPagingSource(endpoint, repository);
                }
                return pagingSource;
            }
        }


        // Built after the provider class is declared but before the pager is created, so the
        // repository is set before any load calls invoke().
        final Application application = activity.getApplication();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(application, "activity.application");
        this.repository = new RemoteRepository(application);

        PagingConfig pagingConfig = new PagingConfig();

        BrowseSourceProvider browseSourceProvider = new BrowseSourceProvider();

        // A null initial key means the first load of every new source starts without a key.
        Pager pager = new Pager<>(pagingConfig, null, browseSourceProvider);

        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // cachedIn keeps the paging data alive in viewModelScope, so a recreated screen collecting
        // uiState gets the pages already loaded instead of starting a new load.
        this.uiState = CachedPagingDataKt.cachedIn(pager.getFlow(), scope);
    }
}
