package com.bratetra.music.ui.fragments.settings;

import android.content.Context;
import android.os.Bundle;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import app.media.AppUpdateCheckListener;
import app.ui2.SettingsDialogFragment;
import update.UpdateManager;

import yt.music.player.app.mp3.lyrics.app.R;

/** About the app, with the update check. */
public final class AboutFragment extends SettingsDialogFragment {
   /**
    * The store the update check asks. The Play Store can't be reached where this app runs, so it
    * is Play's own testing fake, which answers "no update" unless told otherwise.
    */
   public static AppUpdateManager appUpdateManager;

   /**
    * Made once, on first use, and kept with the application context so that the static field never
    * holds an activity.
    */
   static AppUpdateManager appUpdateManager(Context context) {
      if (appUpdateManager == null) {
         appUpdateManager = new FakeAppUpdateManager(context.getApplicationContext());
      }
      return appUpdateManager;
   }

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      setPreferencesFromResource(R.xml.pref_about, rootKey);
      findPreference("pref_check_update").setOnPreferenceClickListener(it -> {
         // A new UpdateManager for each tap, over the one shared store.
         UpdateManager manager = new UpdateManager(appUpdateManager(requireContext()));
         manager.checkForUpdate(new AppUpdateCheckListener(manager, requireActivity()));
         return true;
      });
   }
}
