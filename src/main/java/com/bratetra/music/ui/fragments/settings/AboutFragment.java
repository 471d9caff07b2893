package com.bratetra.music.ui.fragments.settings;

import android.os.Bundle;

import app.ui2.SettingsDialogFragment;

import yt.music.player.app.mp3.lyrics.app.R;

/** About the app, with the update check. */
public final class AboutFragment extends SettingsDialogFragment {

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      setPreferencesFromResource(R.xml.pref_about, rootKey);
   }
}
