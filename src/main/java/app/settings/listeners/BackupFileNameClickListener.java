/*
 * When its dialog button is clicked, builds a suggested backup file name and passes it to the
 * fragment's createBackupLauncher. The name is the app name string, an underscore, the current
 * local time and a .backup suffix.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import internal.IntrinsicsUtils;

import com.bratetra.music.ui.fragments.settings.BackupRestoreSettingsFragment;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import yt.music.player.app.mp3.lyrics.app.R;

public final class BackupFileNameClickListener implements DialogInterface.OnClickListener {

  public final BackupRestoreSettingsFragment fragment;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    int i2 = BackupRestoreSettingsFragment.COMPANION_ID;
    BackupRestoreSettingsFragment backupRestoreSettingsFragment = fragment;
    IntrinsicsUtils.checkNotNullParameter("this$0", backupRestoreSettingsFragment);
    // The pattern yields a 14-digit timestamp from year down to second, so names sort by creation
    // time, and two clicks within the same second produce identical names.
    String str =
        backupRestoreSettingsFragment.getString(
            R.string.app_name) +
            "_" +
            LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) +
            ".backup";
    backupRestoreSettingsFragment.createBackupLauncher.launch(str);
  }

  public BackupFileNameClickListener(BackupRestoreSettingsFragment backupRestoreSettingsFragment) {
    this.fragment = backupRestoreSettingsFragment;
  }
}
