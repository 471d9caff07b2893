/*
 * Flags an empty playlist name on the EditPlaylistDialog text field as the user types, and clears
 * the error once text is present.
 */
package app.dialog.edit;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.SingleTextInputDialogBinding;
import yt.music.player.app.mp3.lyrics.app.R;

public final class PlaylistNameWatcher implements TextWatcher {

    public PlaylistNameWatcher(EditPlaylistDialog fragment) {
        this.fragment = fragment;
    }

    public final EditPlaylistDialog fragment;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EditPlaylistDialog fragment = this.fragment;
        SingleTextInputDialogBinding binding = fragment.binding;
        // Null stays the result for any non-empty text, even whitespace, and setting a null error
        // clears the message shown.
        String errorMsg = null;
        if (s == null || s.length() == 0)
            errorMsg = fragment.getString(R.string.error_playlist_name_empty);
        binding.textInput.setError(errorMsg);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
