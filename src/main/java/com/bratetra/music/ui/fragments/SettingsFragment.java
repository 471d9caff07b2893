package com.bratetra.music.ui.fragments;

import android.os.Bundle;

import app.ui.handlers.AboutPreferenceListener;
import app.ui.handlers.GeneralSettingsListener;
import app.ui2.SettingsDialogFragment;

import yt.music.player.app.mp3.lyrics.app.R;

/** The settings root: one entry per settings screen. */
public final class SettingsFragment extends SettingsDialogFragment {
   public static final int INITIAL_INDEX = 0;

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      setPreferencesFromResource(R.xml.pref_settings, rootKey);
      findPreference("pref_general").setOnPreferenceClickListener(new GeneralSettingsListener(this));
      findPreference("pref_about").setOnPreferenceClickListener(new AboutPreferenceListener(this));
   }
}
