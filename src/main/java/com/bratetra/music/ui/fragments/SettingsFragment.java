/*
 * Loads the root settings screen from pref_settings and attaches a click listener to six of its
 * entries. The privacy entry navigates through the navigation controller itself. The other five
 * pass this fragment to their own listener objects, and the backup entry also passes the number 0.
 */
package com.bratetra.music.ui.fragments;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import app.core2.SettingsListener;
import app.ui.handlers.AboutPreferenceListener;
import app.ui.handlers.GeneralSettingsListener;
import app.ui.handlers.NavigationPreferenceListener;
import app.ui.handlers.StorageSettingsListener;
import app.ui2.SettingsDialogFragment;

import yt.music.player.app.mp3.lyrics.app.R;

/** The settings root: one entry per settings screen. */
public final class SettingsFragment extends SettingsDialogFragment {
   public static final int INITIAL_INDEX = 0;

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      // The XML has to be loaded first. Each findPreference call below dereferences its result
      // without a check, so a key that is not in the loaded hierarchy would throw.
      setPreferencesFromResource(R.xml.pref_settings, rootKey);
      findPreference("pref_general").setOnPreferenceClickListener(new GeneralSettingsListener(this));
      findPreference("pref_storage").setOnPreferenceClickListener(new StorageSettingsListener(this));
      findPreference("pref_appearance").setOnPreferenceClickListener(new SettingsListener(this));
      findPreference("pref_privacy").setOnPreferenceClickListener(it -> {
         NavHostFragment.findNavController(this).navigate(R.id.privacySettingsFragment);
         // Returning true marks the click as consumed.
         return true;
      });
      findPreference("pref_backup_restore").setOnPreferenceClickListener(new NavigationPreferenceListener(this, 0));
      findPreference("pref_about").setOnPreferenceClickListener(new AboutPreferenceListener(this));
   }
}
