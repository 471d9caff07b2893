/*
 * Loads the general settings from pref_general. A tap on its content entry navigates to the
 * content settings destination through the navigation controller, and returning true marks the
 * click as handled.
 */
package com.bratetra.music.ui.fragments.settings;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import app.ui2.SettingsDialogFragment;

import yt.music.player.app.mp3.lyrics.app.R;

/** General settings: leads to the content settings. */
public final class GeneralSettingsFragment extends SettingsDialogFragment {

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      setPreferencesFromResource(R.xml.pref_general, rootKey);
      findPreference("pref_content").setOnPreferenceClickListener(it -> {
         NavHostFragment.findNavController(this).navigate(R.id.contentSettingsFragment);
         return true;
      });
   }
}
