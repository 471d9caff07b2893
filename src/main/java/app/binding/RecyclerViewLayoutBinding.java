/*
 * Inflates the list layout, with its toolbar, swipe-to-refresh RecyclerView and load-state panel,
 * and wraps its views in a view binding. inflate looks up each required child in a fixed order and
 * fails on the first one missing. The load-state child gets its own data binding through the
 * library's mapper, while the app bar and content coordinator are only checked for, not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import yt.music.player.app.mp3.lyrics.app.R;

public final class RecyclerViewLayoutBinding implements androidx.viewbinding.ViewBinding {
	public final LinearLayout rootLayout;
	public final ProgressButtonsBaseBinding loadState;
	public final RecyclerView recyclerView;
	public final SwipeRefreshLayout swipeRefresh;
	public final MaterialToolbar toolbar;

	public static RecyclerViewLayoutBinding inflate(LayoutInflater layoutInflater) {
		// i always holds the ID currently being looked up, so the exception below names whichever
		// view was missing first.
		int i = R.id.appbar;
		// The layout is inflated with no parent and not attached, so the caller must add getRoot()
		// to a container itself.
		View inflate = layoutInflater.inflate(R.layout.layout_recyclerview, null, false);
		if ((AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.appbar) != null) {
			i = R.id.fragment_content;
			if ((CoordinatorLayout) ViewBindings.findChildViewById(inflate, R.id.fragment_content) != null) {
				i = R.id.layout_load_state;
				View loadStateView = ViewBindings.findChildViewById(inflate, R.id.layout_load_state);
				if (loadStateView != null) {
					int i2 = ProgressButtonsBaseBinding.dirtyFlags;
					DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
					DataBindingComponent component = DataBindingUtil.getDefaultComponent();
					// The included load-state view is bound with the default component and the
					// layout_load_state layout ID, which yields a ProgressButtonsBaseBinding
					// attached to that subtree.
					ProgressButtonsBaseBinding loadStateBinding = (ProgressButtonsBaseBinding) DataBindingUtil.sMapper.getDataBinder(component, loadStateView, R.layout.layout_load_state);
					i = R.id.recycler_view;
					RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_view);
					if (recyclerView != null) {
						i = R.id.swipe_refresh;
						SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.swipe_refresh);
						if (swipeRefreshLayout != null) {
							i = R.id.toolbar;
							MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
							if (materialToolbar != null) {
								return new RecyclerViewLayoutBinding((LinearLayout) inflate, loadStateBinding, recyclerView, swipeRefreshLayout, materialToolbar);
							}
						}
					}
				}
			}
		}
		// Any failed lookup ends here. For example, if recycler_view is absent, the message ends
		// with that ID's resource name, and the load-state binding made earlier is discarded.
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
	}

	@Override
	public final View getRoot() {
		return this.rootLayout;
	}

	public RecyclerViewLayoutBinding(LinearLayout linearLayout, ProgressButtonsBaseBinding progressButtonsBaseBinding, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, MaterialToolbar materialToolbar) {
		this.rootLayout = linearLayout;
		this.loadState = progressButtonsBaseBinding;
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefreshLayout;
		this.toolbar = materialToolbar;
	}
}
