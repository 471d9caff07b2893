package app.music.songflows;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.google.android.gms.internal.ads.tx;
import com.google.android.gms.internal.ads.xe_2;
import com.bratetra.innertube.models.BrowseEndpoint;

import java.util.List;

import kotlinx.coroutines.flow.m0_2;

import lg.f0_2;

import data.EndpointPagingSource;
import data.RemoteRepository;

import r1.a1_2;
import r1.h2_2;
import r1.t2_2;
import r1.v1_2;
import r1.w1_2;
import r1.x1_2;

import ui.InterstitialAdManager;

import item.SongItem;

public final class BrowseViewModel extends AndroidViewModel {

    public final BrowseEndpoint browseEndpoint;
    public final RemoteRepository repository;
    public final m0_2 uiState;
    public String title;
    public List<SongItem> sections;

    public BrowseViewModel(Activity activity, BrowseEndpoint browseEndpoint) {

        super((activity.getApplication()));
        cg.k_2.e("activity", activity);
        cg.k_2.e("browseEndpoint", browseEndpoint);
        this.browseEndpoint = browseEndpoint;

        // Creates the paging source for each new load.
        final class BrowseSourceProvider extends cg.m_2 implements bg.a_2 {

            public BrowseSourceProvider() {
                super(0);
            }

            @Override
            public final Object D() {
                final BrowseViewModel viewModel;
                viewModel = BrowseViewModel.this;
                h2_2 pagingSource;
                // Endpoints that load directly are served through the view model; others go to the
                // repository-backed source after showing an interstitial ad first.
                if (viewModel.browseEndpoint.loadsDirectly()) {
                    pagingSource = new BrowsePagingSource(viewModel);
                } else {
                    // Runs on every new source that is created, so each refresh of such an
                    // endpoint shows the ad again.
                    InterstitialAdManager.show(activity);
                    RemoteRepository repository = viewModel.repository;
                    repository.getClass();
                    BrowseEndpoint endpoint = viewModel.browseEndpoint;
                    cg.k_2.e("endpoint", endpoint);
                    pagingSource = new EndpointPagingSource(endpoint, repository);
                }
                return pagingSource;
            }
        }


        // Built after the provider class is declared but before the pager is created, so the
        // repository is set before any load calls D().
        final Application application = activity.getApplication();
        cg.k_2.d("activity.application", application);
        this.repository = new RemoteRepository(application);

        x1_2 pagingConfig = new x1_2();

        BrowseSourceProvider browseSourceProvider = new BrowseSourceProvider();
        // Picks the paging source wrapper depending on whether the provider implements t2_2.
        bg.l_2 sourceFactory = (Object) browseSourceProvider instanceof t2_2 ? new v1_2(browseSourceProvider) : new w1_2(browseSourceProvider, null);

        a1_2 pager = new a1_2<>(sourceFactory, null, pagingConfig);

        f0_2 scope = xe_2.h(this);
        // Collects the pager flow in the view model's scope, so loading stops when the view model
        // is cleared.
        this.uiState = tx.c(pager.f, scope);
    }
}
