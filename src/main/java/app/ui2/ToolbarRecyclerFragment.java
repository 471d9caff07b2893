/*
 * Backs refreshable, paged list screens with RecyclerViewLayoutBinding. The toolbar, RecyclerView,
 * load-state views and swipe-refresh layout all come from that one binding. The adapter must be a
 * PagingDataAdapter.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ProgressButtonsBaseBinding;
import app.binding.RecyclerViewLayoutBinding;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.paging.PagingDataAdapter;

import runtime.IntrinsicsUtils;

public abstract class ToolbarRecyclerFragment<A extends PagingDataAdapter<?, ?>> extends RefreshableRecyclerFragment<RecyclerViewLayoutBinding, A> {
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        IntrinsicsUtils.checkParameterNotNull("view", view);
        super.onViewCreated(view, bundle);
    }

    @Override
    public Toolbar getToolbar() {
        MaterialToolbar materialToolbar = ((RecyclerViewLayoutBinding) getBinding()).toolbar;
        IntrinsicsUtils.checkExpressionNotNull("binding.toolbar", materialToolbar);
        return materialToolbar;
    }

    @Override
    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = ((RecyclerViewLayoutBinding) getBinding()).recyclerView;
        IntrinsicsUtils.checkExpressionNotNull("binding.recyclerView", recyclerView);
        return recyclerView;
    }

    @Override
    public final ProgressButtonsBaseBinding getLoadStateBinding() {
        // The load-state buttons come from the binding's loadState field.
        ProgressButtonsBaseBinding progressButtonsBaseBinding = ((RecyclerViewLayoutBinding) getBinding()).loadState;
        IntrinsicsUtils.checkExpressionNotNull("binding.layoutLoadState", progressButtonsBaseBinding);
        return progressButtonsBaseBinding;
    }

    @Override
    public final SwipeRefreshLayout getSwipeRefreshLayout() {
        // The swipe-refresh layout is taken from the same binding as the list.
        SwipeRefreshLayout swipeRefreshLayout = ((RecyclerViewLayoutBinding) getBinding()).swipeRefresh;
        IntrinsicsUtils.checkExpressionNotNull("binding.swipeRefresh", swipeRefreshLayout);
        return swipeRefreshLayout;
    }

    @Override
    public RecyclerViewLayoutBinding createBinding() {
        return RecyclerViewLayoutBinding.inflate(getLayoutInflater());
    }
}
