/*
 * Updates the settings screen's toolbar title to the label of each destination the navigation
 * controller moves to.
 */
package app.ui.listeners;

import android.os.Bundle;

import app.binding.ToolbarLayoutBinding;

import com.bratetra.music.ui.activities.SettingsActivity;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class SettingsNavListener implements NavController.OnDestinationChangedListener {
    public final SettingsActivity activity;

    public SettingsNavListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        // The binding is cast to ToolbarLayoutBinding, so the activity's binding must be of that
        // type or a ClassCastException follows.
        SettingsActivity activity = this.activity;
        ((ToolbarLayoutBinding) activity.getBinding()).toolbar.setTitle(destination.label);
    }
}
