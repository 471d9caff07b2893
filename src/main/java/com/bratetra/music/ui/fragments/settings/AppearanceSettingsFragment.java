package com.bratetra.music.ui.fragments.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import app.storage.PreferenceHandler;
import app.ui2.SettingsDialogFragment;

import yt.music.player.app.mp3.lyrics.app.R;

/** Appearance: the theme; a change recreates the activity so that it shows the new theme. */
public final class AppearanceSettingsFragment extends SettingsDialogFragment {
   public static final int DEFAULT_FLAG = 0;
   public static final int INIT_TOKEN = DEFAULT_FLAG;

   /** The night mode the dark-theme setting names (AppCompatDelegate's MODE_NIGHT_* values). */
   public static int nightMode(Context context) {
      // The setting is stored as a string. When it is unset, "-1" is AppCompatDelegate's
      // follow-the-system mode. A stored value that is not a number throws NumberFormatException.
      return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.pref_dark_theme), "-1"));
   }

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      setPreferencesFromResource(R.xml.pref_appearance, rootKey);
      findPreference(getString(R.string.pref_dark_theme)).setOnPreferenceChangeListener(new PreferenceHandler(this));
   }
}
