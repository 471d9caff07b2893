/*
 * Shows the privacy settings. A tap on the clear-history entry does not clear anything itself. It
 * only opens a confirmation dialog: OK hands the work to PrivacyActionClickListener with this
 * fragment, and Cancel dismisses the dialog with no listener.
 */
package com.bratetra.music.ui.fragments.settings;

import android.os.Bundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.settings.listeners.PrivacyActionClickListener;
import app.ui2.SettingsDialogFragment;

import yt.music.player.app.mp3.lyrics.app.R;

/** Privacy: pausing the search history, and clearing it after a confirmation. */
public final class PrivacySettingsFragment extends SettingsDialogFragment {
   public static final int COMPANION_ID = 0;

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      setPreferencesFromResource(R.xml.pref_privacy, rootKey);
      findPreference("pref_clear_search_history").setOnPreferenceClickListener(it -> {
         new MaterialAlertDialogBuilder(requireContext(), 0)
               .setTitle(R.string.pref_clear_search_history)
               .setMessage(R.string.clear_search_history_question)
               .setPositiveButton(android.R.string.ok, new PrivacyActionClickListener(this))
               .setNegativeButton(android.R.string.cancel, null)
               .show();
         // True consumes the click whatever the dialog's outcome later is.
         return true;
      });
   }
}
