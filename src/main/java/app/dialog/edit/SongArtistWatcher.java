/*
 * Shows an error on EditSongDialog's first input while the typed artist is empty, and clears it
 * once any text is entered.
 */
package app.dialog.edit;

import android.text.Editable;
import android.text.TextWatcher;

import com.bratetra.music.ui.fragments.dialogs.EditSongDialog;

import app.binding.DualInputBaseBinding;
import yt.music.player.app.mp3.lyrics.app.R;

public final class SongArtistWatcher implements TextWatcher {

    public SongArtistWatcher(EditSongDialog dialog) {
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
        String errorMsg = (s == null || s.length() == 0) ? dialog.getString(R.string.error_song_artist_empty) : null;
        // The message goes to firstInput of DualInputBaseBinding. Null or zero-length text sets
        // the error, and anything else, even a space, removes it.
        binding.firstInput.setError(errorMsg);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
