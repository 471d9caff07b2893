/*
 * On a dialog button click, launches the fragment's openBackupLauncher with a one-element MIME
 * type array holding application/octet-stream. The launcher thus receives a single generic binary
 * type as its only entry, with no other types offered.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import internal.IntrinsicsUtils;

import com.bratetra.music.ui.fragments.settings.BackupRestoreSettingsFragment;

public final class BackupMimeTypePickerClickListener implements DialogInterface.OnClickListener {

  public final BackupRestoreSettingsFragment fragment;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    int i2 = BackupRestoreSettingsFragment.COMPANION_ID;
    BackupRestoreSettingsFragment backupRestoreSettingsFragment = fragment;
    IntrinsicsUtils.checkNotNullParameter("this$0", backupRestoreSettingsFragment);
    String[] strArr = {"application/octet-stream"};
    backupRestoreSettingsFragment.openBackupLauncher.launch(strArr);
  }

  public BackupMimeTypePickerClickListener(BackupRestoreSettingsFragment backupRestoreSettingsFragment) {
    this.fragment = backupRestoreSettingsFragment;
  }
}
