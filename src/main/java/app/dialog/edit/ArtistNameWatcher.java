/*
 * Shows an inline error on the artist-name field of EditArtistDialog while the typed text is
 * empty, and clears it otherwise. It reads the dialog's binding on every change, so it only works
 * after the dialog has been created.
 */
package app.dialog.edit;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.SingleTextInputDialogBinding;
import yt.music.player.app.mp3.lyrics.app.R;

public final class ArtistNameWatcher implements TextWatcher {

    public ArtistNameWatcher(EditArtistDialog fragment) {
        this.fragment = fragment;
    }

    public final EditArtistDialog fragment;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EditArtistDialog fragment = this.fragment;
        SingleTextInputDialogBinding binding = fragment.binding;
        // Null or zero-length text yields the empty-name message; any other text, even a single
        // space, yields null, which removes the error.
        String errorMsg = (s == null || s.length() == 0) ? fragment.getString(R.string.error_artist_name_empty) : null;
        binding.textInput.setError(errorMsg);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
