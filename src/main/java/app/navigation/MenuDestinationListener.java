/*
 * Keeps a navigation bar's checked menu item in step with the NavController's current destination.
 * The bar is held weakly; on the first destination change after the bar has been collected, the
 * listener removes itself from the controller's listener list instead of updating anything.
 */
package app.navigation;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.ui.NavigationUI;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import com.google.android.material.navigation.NavigationBarView;

public final class MenuDestinationListener implements NavController.OnDestinationChangedListener {

    /**
     * Weakly held menu view; once it is gone the listener unregisters itself.
     */
    public final WeakReference<NavigationBarView> menuRef;

    public final NavController navController;

    public MenuDestinationListener(WeakReference menuRef, NavHostController navController) {
        this.menuRef = menuRef;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");
        NavigationBarView menuView = menuRef.get();
        if (menuView == null) {
            NavController navController = this.navController;
            // Removing itself stops further callbacks for a view that can no longer be updated.
            navController.onDestinationChangedListeners.remove(this);
            return;
        }
        Menu menu = menuView.getMenu();
        Intrinsics.checkNotNullExpressionValue(menu, "view.menu");
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            if (item == null) {
                IllegalStateException illegalStateException = new IllegalStateException("getItem(index) must not be null");
                throw illegalStateException;
            } else if (NavigationUI.matchDestination(destination, item.getItemId())) {
                item.setChecked(true);
            }
        }
    }
}
