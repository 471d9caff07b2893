package app.dialog.edit;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Rewires the save button of an EditPlaylistDialog once the dialog is visible.
 */
public final class PlaylistShowListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final EditPlaylistDialog fragment;

    public PlaylistShowListener(AlertDialog dialog, EditPlaylistDialog fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    /*
     * Override of {@link DialogInterface.OnShowListener#onShow(DialogInterface)}
     * */
    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Replacing the positive button's handler after show keeps the button
        // from dismissing the dialog; it is only dismissed explicitly.
        this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new PlaylistSaveListener(this.fragment));
    }
}
