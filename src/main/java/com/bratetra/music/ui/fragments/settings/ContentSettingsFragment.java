package com.bratetra.music.ui.fragments.settings;

import android.os.Bundle;

import app.ui.handlers.NavigationPreferenceListener;
import app.ui2.SettingsDialogFragment;

import yt.music.player.app.mp3.lyrics.app.R;

/** Content settings; a change takes effect when the app restarts. */
public final class ContentSettingsFragment extends SettingsDialogFragment {
   public static final int INITIAL_INDEX = 0;

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      setPreferencesFromResource(R.xml.pref_content, rootKey);
      findPreference("pref_restart").setOnPreferenceClickListener(new NavigationPreferenceListener(this, 1));
   }
}
