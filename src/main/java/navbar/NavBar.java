package navbar;

import com.google.android.material.navigation.NavigationBarView;

/**
 * The bottom navigation bar's listener types under the name MenuItemListener implements.
 */
public final class NavBar {
    private NavBar() {
    }

    /** Told of each tap on a bottom navigation item. */
    public interface ItemSelectedListener extends NavigationBarView.OnItemSelectedListener {
    }
}
