/*
 * Immutable holder of the settings that ClickHandler reads to choose between opening an openable
 * layout, navigating up, or calling a fallback.
 */
package app.navigation;

import java.util.HashSet;
import java.util.Set;

import androidx.customview.widget.Openable;

/**
 * Configuration options for the AppBar behavior with a NavController.
 */
public final class AppBarConfiguration {

    public interface OnNavigateUpCallback {
        boolean onNavigateUp();
    }

    public final Set<Integer> topLevelDestinations;

    /**
     * Called only when navigateUp returns false; may be null.
     */
    public final OnNavigateUpCallback fallbackOnNavigateUp;

    public final Openable openableLayout;

    public AppBarConfiguration(HashSet<Integer> topLevelDestinations, Openable openableLayout,
            OnNavigateUpCallback fallbackOnNavigateUp) {
        this.topLevelDestinations = topLevelDestinations;
        this.openableLayout = openableLayout;
        this.fallbackOnNavigateUp = fallbackOnNavigateUp;
    }

}
