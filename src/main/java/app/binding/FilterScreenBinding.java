/*
 * Holds the views of a filter screen: a toolbar, a chip group with seven chips, a swipe-to-refresh
 * list and a nested empty-state binding. The constructor only stores the references, and getRoot
 * returns rootLayout as the view to attach.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FilterScreenBinding implements androidx.viewbinding.ViewBinding {

public final LinearLayout rootLayout;
public final Chip chipFirst;
public final Chip chipSecond;
public final Chip chipThird;
public final Chip chipFourth;
public final Chip chipFifth;
public final ChipGroup chipGroup;
public final Chip chipSixth;
public final Chip chipSeventh;
/**
 * A nested binding, so its own views are reached through it rather than through fields of this
 * class.
 */
public final ProgressButtonsBaseBinding emptyStateBinding;
public final RecyclerView recyclerView;
public final SwipeRefreshLayout swipeRefreshLayout;
public final MaterialToolbar toolbar;

    /**
     * Arguments must come in field order, with chipGroup between the fifth and sixth chips. Two
     * chips swapped by a caller would still compile, since they share a type.
     */
    public FilterScreenBinding(
LinearLayout rootLayout,
Chip chipFirst,
Chip chipSecond,
Chip chipThird,
Chip chipFourth,
Chip chipFifth,
ChipGroup chipGroup,
Chip chipSixth,
Chip chipSeventh,
ProgressButtonsBaseBinding emptyStateBinding,
RecyclerView recyclerView,
SwipeRefreshLayout swipeRefreshLayout,
MaterialToolbar toolbar
    ) {

            this.rootLayout = rootLayout;

            this.chipFirst = chipFirst;

            this.chipSecond = chipSecond;

            this.chipThird = chipThird;

            this.chipFourth = chipFourth;

            this.chipFifth = chipFifth;

            this.chipGroup = chipGroup;

            this.chipSixth = chipSixth;

            this.chipSeventh = chipSeventh;

            this.emptyStateBinding = emptyStateBinding;

            this.recyclerView = recyclerView;

            this.swipeRefreshLayout = swipeRefreshLayout;

            this.toolbar = toolbar;

    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
