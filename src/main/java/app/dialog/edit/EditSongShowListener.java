package app.dialog.edit;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.bratetra.music.ui.fragments.dialogs.EditSongDialog;

import app.ui.handlers.SearchActionClickListener;

/**
 * Rewires the positive button of an EditSongDialog once shown, using the shared
 * SearchActionClickListener with kind 1.
 */
public final class EditSongShowListener implements DialogInterface.OnShowListener {

    public EditSongShowListener(AlertDialog dialog, EditSongDialog fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    public final AlertDialog dialog;
    public final EditSongDialog fragment;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Replacing the positive button's handler after show keeps the button
        // from dismissing the dialog; it is only dismissed explicitly.
        this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SearchActionClickListener(1, this.fragment));
    }
}
