package app.music.songflows;

import androidx.paging.PagingSource;

import androidx.paging.PagingState;

import kotlin.coroutines.Continuation;

public final class BrowsePagingSource extends PagingSource {

    public final BrowseViewModel viewModel;

    public BrowsePagingSource(BrowseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    @androidx.annotation.Nullable
    public final Object getRefreshKey(PagingState state) {
        // Returning null gives no refresh key, so a refresh starts from the first page.
        return null;
    }

    @Override
    public final Object load(PagingSource.LoadParams params, Continuation continuation) {
        // Runs the load on the IO dispatcher and continues with the view model's browse data.
        return BrowseLoadContinuationKt.loadBrowsePage(viewModel, continuation);
    }
}
