/*
 * Shows the settings graph in its own navigation host below the toolbar. createBinding builds the
 * activity's binding by hand from the settings layout's root and toolbar views. onCreate finds or
 * creates the host for the settings graph and attaches a SettingsNavListener to its destination
 * changes.
 */
package com.bratetra.music.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import app.binding.ToolbarLayoutBinding;
import app.ui.listeners.SettingsNavListener;
import base.BaseActivity;

import yt.music.player.app.mp3.lyrics.app.R;

/** The settings screens: the settings graph in a navigation host below the toolbar. */
public final class SettingsActivity extends BaseActivity {

   @Override
   public ViewBinding createBinding() {
      // Inflated with no parent; the layout's root must be a CoordinatorLayout for the cast below.
      View view = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
      return new ToolbarLayoutBinding((CoordinatorLayout) view, view.findViewById(R.id.toolbar));
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.settings_host);
      // Null only on a first start; after a recreation the restored host is found by its id.
      if (host == null) {
         host = NavHostFragment.create(R.xml.settings_graph);
         getSupportFragmentManager().beginTransaction().replace(R.id.settings_host, host).setPrimaryNavigationFragment(host).commitNow();
      }
      // Added on every create, since a listener is not restored with the host.
      host.getNavController().addOnDestinationChangedListener(new SettingsNavListener(this));
   }
}
