/*
 * Handles a checkbox toggle in the backup item dialog. It writes the new checked state into the
 * fragment's backupItemSelection list at the clicked index. When the dialog is an AlertDialog, it
 * then enables the positive button only if some entry in that list is true.
 */
package app.settings.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import internal.IntrinsicsUtils;

import com.bratetra.music.ui.fragments.settings.BackupRestoreSettingsFragment;

import java.util.ArrayList;
import java.util.Iterator;

public final class BackupChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

  public final BackupRestoreSettingsFragment fragment;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i, boolean z) {
    int i2 = BackupRestoreSettingsFragment.COMPANION_ID;
    BackupRestoreSettingsFragment backupRestoreSettingsFragment = fragment;
    IntrinsicsUtils.checkNotNullParameter("this$0", backupRestoreSettingsFragment);
    Boolean valueOf = Boolean.valueOf(z);
    ArrayList arrayList = backupRestoreSettingsFragment.backupItemSelection;
    // The index comes from the dialog's item position and must be within the list's size, or set
    // throws IndexOutOfBoundsException.
    arrayList.set(i, valueOf);
    if (dialogInterface instanceof AlertDialog) {
      View button = ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE);
      // The button stays enabled only while at least one item is checked.
      boolean z2 = true;
      // An empty list skips the loop and leaves z2 true, so the positive button ends up disabled.
      if (!arrayList.isEmpty()) {
        Iterator it = arrayList.iterator();
        // The scan stops at the first true entry; for [false, true, false] it clears z2 at the
        // second entry, and the button is enabled.
        while (it.hasNext()) {
          if (((Boolean) it.next()).booleanValue()) {
            z2 = false;
            break;
          }
        }
      }
      button.setEnabled(!z2);
    }
  }

  public BackupChoiceListener(BackupRestoreSettingsFragment backupRestoreSettingsFragment) {
    this.fragment = backupRestoreSettingsFragment;
  }
}
