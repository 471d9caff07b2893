package com.bratetra.music.ui.fragments.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;

import app.core2.CallbackAdapter;
import app.media.RestoreBackupCallback;
import app.settings.listeners.BackupChoiceUpdateListener;
import app.settings.listeners.BackupMimeTypePickerClickListener;
import app.storage.SettingsActionHandler;
import app.ui2.SettingsDialogFragment;

import yt.music.player.app.mp3.lyrics.app.R;

/**
 * Backup and restore: each chooses its content (preferences, database), then a document to write
 * the zip to or to restore from.
 */
public final class BackupRestoreSettingsFragment extends SettingsDialogFragment {
   public static final int COMPANION_ID = 0;
   public static final int DEFAULT_FLAG = COMPANION_ID;

   /** What a backup holds: index 0 the preferences, index 1 the database. */
   public final ArrayList<Boolean> backupItemSelection = new ArrayList<>(Arrays.asList(true, true));
   /** The same list under the names the dialog builder and the backup writer read it by. */
   public final ArrayList<Boolean> backupChoices = backupItemSelection;
   public final ArrayList<Boolean> backupOptions = backupItemSelection;
   /** What a restore applies, in the same order. */
   public final ArrayList<Boolean> restoreItemSelection = new ArrayList<>(Arrays.asList(true, true));
   /**
    * The restore choices are their own list, so ticking one for a restore leaves the backup
    * choices as they are.
    */
   public final ArrayList<Boolean> restoreOptions = restoreItemSelection;

   /**
    * Both launchers are fields so they are registered before the fragment is created, as the
    * activity-result API requires.
    */
   public final ActivityResultLauncher<String> createBackupLauncher =
         registerForActivityResult(new ActivityResultContracts.CreateDocument(), new CallbackAdapter(1, this));
   public final ActivityResultLauncher<String[]> openBackupLauncher =
         registerForActivityResult(new ActivityResultContracts.OpenDocument(), new RestoreBackupCallback(this));

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      setPreferencesFromResource(R.xml.pref_backup_restore, rootKey);
      findPreference("pref_backup").setOnPreferenceClickListener(new SettingsActionHandler(this));
      findPreference("pref_restore").setOnPreferenceClickListener(it -> {
         showRestoreDialog();
         return true;
      });
   }

   /** The restore dialog: the content to restore, then OK picks the backup file. */
   public void showRestoreDialog() {
      // The dialog takes a boolean[] and ticks that array, not the list, so the list's values are
      // copied in.
      boolean[] checked = new boolean[restoreItemSelection.size()];
      for (int i = 0; i < checked.length; i++) {
         checked[i] = restoreItemSelection.get(i);
      }
      new MaterialAlertDialogBuilder(requireContext(), 0)
            .setTitle(R.string.dialog_title_choose_restore_content)
            .setMultiChoiceItems(new String[]{getString(R.string.choice_preferences), getString(R.string.choice_database)}, checked, new BackupChoiceUpdateListener(this))
            .setPositiveButton(android.R.string.ok, new BackupMimeTypePickerClickListener(this))
            .setNegativeButton(android.R.string.cancel, null)
            .show();
   }

   /** requireContext() under the name the backup writer calls. */
   public Context b0() {
      return requireContext();
   }
}
