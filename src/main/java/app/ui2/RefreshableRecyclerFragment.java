package app.ui2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ProgressButtonsBaseBinding;

import androidx.viewbinding.ViewBinding;

/**
 * List screen that also has pull-to-refresh and a load-state view; subclasses say where they are.
 */
public abstract class RefreshableRecyclerFragment<V extends ViewBinding, T extends RecyclerView.Adapter<?>> extends AbstractRecyclerFragment<V, T> {
    /**
     * Each subclass returns the load-state view from its own binding.
     */
    public abstract ProgressButtonsBaseBinding getLoadStateBinding();

    /**
     * Likewise, each subclass returns the refresh layout from its own layout.
     */
    public abstract SwipeRefreshLayout getSwipeRefreshLayout();
}
