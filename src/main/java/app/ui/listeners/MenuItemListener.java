/*
 * Handles bottom navigation selections. Picking a new item navigates to it and marks it checked.
 * Picking the item that is already checked scrolls the current list to the top when the visible
 * fragment has one.
 */
package app.ui.listeners;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AbstractRecyclerFragment;

import ads.overlay.NavigationUtils;

import com.bratetra.music.ui.activities.MainActivity;
import com.google.android.material.navigation.NavigationBarView;

import androidx.navigation.NavHostController;
import androidx.navigation.NavController;

public final class MenuItemListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;
    public final NavController navController;

    public MenuItemListener(MainActivity activity, NavHostController hostController) {
        this.activity = activity;
        this.navController = hostController;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        MainActivity activity = this.activity;
        NavController navController = this.navController;
        if (item.isChecked()) {
            // Reselecting the current item moves its list back to the first position
            AbstractRecyclerFragment recyclerFragment = null;
            Fragment fragment = activity.getCurrentFragment();
            // instanceof is false for null, so having no current fragment simply skips the scroll.
            if (fragment instanceof AbstractRecyclerFragment) {
                recyclerFragment = (AbstractRecyclerFragment) fragment;
            }
            if (recyclerFragment != null) {
                RecyclerView recyclerView = recyclerFragment.getRecyclerView();
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
            }
        } else {
            NavigationUtils.navigateTo(item, navController);
            // Checking the item after navigating makes the next tap on it take the reselect
            // branch.
            item.setChecked(true);
        }
        // Returning true in both branches tells the navigation bar to show the item as selected.
        return true;
    }

}
