/*
 * Shows an error on EditSongDialog's second input while the typed title is empty, and clears it
 * once any text is entered.
 */
package app.dialog.edit;

import android.text.Editable;
import android.text.TextWatcher;

import com.bratetra.music.ui.fragments.dialogs.EditSongDialog;

import app.binding.DualInputBaseBinding;
import yt.music.player.app.mp3.lyrics.app.R;

public final class SongTitleWatcher implements TextWatcher {

    public SongTitleWatcher(EditSongDialog dialog) {
        this.dialog = dialog;
    }

    public final EditSongDialog dialog;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EditSongDialog dialog = this.dialog;
        DualInputBaseBinding binding = dialog.binding;
        String errorMsg = (s == null || s.length() == 0) ? dialog.getString(R.string.error_song_title_empty) : null;
        // The title error is written to secondInput. Null or zero-length text sets it, and any
        // other text, spaces included, sets null to clear it.
        binding.secondInput.setError(errorMsg);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
