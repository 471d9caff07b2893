/*
 * Registered on a NavController as a destination listener. Each callback first checks that the
 * weakly held toolbar still exists. It then sets the title and navigation icon from the
 * destination and from the configuration's top-level destinations.
 */
package app.navigation;

import android.os.Bundle;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.NavigationUI;

import java.lang.ref.WeakReference;

/**
 * Shows each destination's label as the toolbar title, and an up arrow on destinations that are not
 * top level. Once the toolbar is gone the listener removes itself.
 */
public final class ToolbarDestinationListener implements NavController.OnDestinationChangedListener {
    /**
     * Weak, so the controller's listener list does not keep a destroyed toolbar alive.
     */
    public final WeakReference<Toolbar> toolbarRef;
    public final AppBarConfiguration configuration;

    public ToolbarDestinationListener(Toolbar toolbar, AppBarConfiguration configuration) {
        this.toolbarRef = new WeakReference<>(toolbar);
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        Toolbar toolbar = toolbarRef.get();
        if (toolbar == null) {
            controller.removeOnDestinationChangedListener(this);
            return;
        }
        // A destination without a label keeps the previous title.
        if (destination.getLabel() != null) {
            toolbar.setTitle(destination.getLabel());
        }
        if (NavigationUI.matchDestinations(destination, configuration.topLevelDestinations)) {
            toolbar.setNavigationIcon(null);
        } else {
            DrawerArrowDrawable arrow = new DrawerArrowDrawable(toolbar.getContext());
            // Progress 1 draws the drawer toggle in its finished arrow form, where 0 would be the
            // three-line icon. A new drawable is made on each change.
            arrow.setProgress(1f);
            toolbar.setNavigationIcon(arrow);
        }
    }
}
