/*
 * Text watcher for the create-playlist name field; only onTextChanged does any work, and it runs
 * on every edit.
 */
package app.dialog.edit;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AlertDialog;

import yt.music.player.app.mp3.lyrics.app.R;

/**
 * Watches the name field of a CreatePlaylistDialog: while it is empty the field shows an error and
 * the OK button is disabled.
 */
public final class CreatePlaylistNameWatcher implements TextWatcher {
    public final CreatePlaylistDialog fragment;

    public CreatePlaylistNameWatcher(CreatePlaylistDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only null or zero-length text counts as empty, so a name of only spaces passes.
        boolean empty = s == null || s.length() == 0;
        // Passing null clears any error shown earlier.
        fragment.binding.textInput.setError(empty ? fragment.getString(R.string.error_playlist_name_empty) : null);
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        // Either the dialog or its button may not exist yet, for example before the dialog is
        // shown, so both are checked.
        if (dialog != null && dialog.getButton(AlertDialog.BUTTON_POSITIVE) != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(!empty);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
