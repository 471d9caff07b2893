// Stand-in for Jetpack Navigation's NavigationUI (not served): matching destinations to menu items and
// navigating to a tab's destination with the back stack cut back to the start destination.
package androidx.navigation.ui;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import java.util.Set;

public final class NavigationUI {
    private NavigationUI() { }

    public static boolean onNavDestinationSelected(MenuItem item, NavController navController) {
        try {
            navController.navigate(item.getItemId(), null, new NavOptions(navController.startDestination, false));
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static boolean matchDestination(NavDestination destination, int destId) {
        // Only the destination's own id is compared; the library also matches its parent graphs.
        return destination.getId() == destId;
    }

    public static boolean matchDestinations(NavDestination destination, Set<Integer> destinationIds) {
        return destinationIds.contains(destination.getId());
    }
}
