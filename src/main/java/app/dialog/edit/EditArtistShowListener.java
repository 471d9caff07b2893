package app.dialog.edit;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Rewires the save button of an EditArtistDialog once the dialog is visible.
 */
public final class EditArtistShowListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final EditArtistDialog fragment;

    public EditArtistShowListener(AlertDialog dialog, EditArtistDialog fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Replacing the positive button's handler after show keeps the button
        // from dismissing the dialog; it is only dismissed explicitly.
        this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogActionListener(0, this.fragment));
    }
}
