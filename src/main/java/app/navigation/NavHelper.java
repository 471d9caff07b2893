package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/** The navigation controller of the host a fragment is shown in (NavHostFragment.findNavController). */
public final class NavHelper {
    private NavHelper() {
    }

    /**
     * NavHostFragment throws IllegalStateException when the fragment is not inside a navigation
     * host.
     */
    public static NavController findController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
