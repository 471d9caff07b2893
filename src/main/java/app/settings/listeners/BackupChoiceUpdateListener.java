/*
 * Mirrors the backup dialog toggle handling for the restore list. The clicked index in the
 * fragment's restoreItemSelection is set to the new checked state. In an AlertDialog, the positive
 * button is then enabled only while at least one entry in that list is true.
 */
package app.settings.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import internal.IntrinsicsUtils;

import com.bratetra.music.ui.fragments.settings.BackupRestoreSettingsFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class BackupChoiceUpdateListener implements DialogInterface.OnMultiChoiceClickListener {
    public final BackupRestoreSettingsFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i, boolean z) {
        int i2 = BackupRestoreSettingsFragment.COMPANION_ID;
        BackupRestoreSettingsFragment backupRestoreSettingsFragment = this.fragment;
        IntrinsicsUtils.checkNotNullParameter("this$0", backupRestoreSettingsFragment);
        // z is autoboxed to a Boolean, and i must be a valid index of the list or set throws.
        backupRestoreSettingsFragment.restoreItemSelection.set(i, z);
        if (dialogInterface instanceof AlertDialog) {
            View button = ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE);
            ArrayList arrayList = backupRestoreSettingsFragment.restoreItemSelection;
            // The button stays enabled only while at least one item is checked.
            boolean z2 = true;
            // The instanceof Collection test always passes for an ArrayList, so only isEmpty
            // decides; an empty list keeps z2 true and the button disabled.
            if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    // One true entry is enough to enable the button, so the loop breaks at the
                    // first one; [false, false] runs to the end and leaves it disabled.
                    if (((Boolean) it.next()).booleanValue()) {
                        z2 = false;
                        break;
                    }
                }
            }
            button.setEnabled(!z2);
        }
    }

    public BackupChoiceUpdateListener(BackupRestoreSettingsFragment backupRestoreSettingsFragment) {
        this.fragment = backupRestoreSettingsFragment;
    }
}
