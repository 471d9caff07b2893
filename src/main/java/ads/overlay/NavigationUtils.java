package ads.overlay;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

/**
 * Navigation from a menu item, as MenuItemListener calls it.
 */
public final class NavigationUtils {
    /**
     * Cannot be instantiated, since the class holds only a static helper.
     */
    private NavigationUtils() {
    }

    /** Goes to the destination with the item's id; false when there is none. */
    public static boolean navigateTo(MenuItem item, NavController navController) {
        return NavigationUI.onNavDestinationSelected(item, navController);
    }
}
