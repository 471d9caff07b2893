/*
 * Dialog fragment for renaming an artist. onCreate requires a SongArtist under the "artist"
 * argument. onCreateDialog prefills its name, attaches ArtistNameWatcher for the empty-name error,
 * and wires the save button through EditArtistShowListener, which installs DialogActionListener
 * kind 0 to do the rename.
 */
package app.dialog.edit;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.binding.SingleTextInputDialogBinding;
import app.song.model.SongArtist;
import kotlin.jvm.internal.Intrinsics;
import yt.music.player.app.mp3.lyrics.app.R;

/**
 * This class handles editing an artist's information such as the name.
 * */
public final class EditArtistDialog extends androidx.appcompat.app.AppCompatDialogFragment {

    public static final int DEFAULT_CODE = 0;

    public SongArtist artist;
    /**
     * Assigned in onCreateDialog and read by ArtistNameWatcher and DialogActionListener, so both
     * need the dialog to have been created first.
     */
    public SingleTextInputDialogBinding binding;

    /*
     * Override of {@link Fragment#onCreate(Bundle)}
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        artist = (arguments != null ? (SongArtist) arguments.getParcelable("artist") : null);
        // Throws when the argument is missing, so later code can use artist without a null check.
        Intrinsics.checkNotNull(artist);
    }

    /*
     * Override of {@link DialogFragment#onCreateDialog(Bundle)}
     * */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = SingleTextInputDialogBinding.inflate(requireActivity().getLayoutInflater());
        var textInputLayout = binding.textInput;
        textInputLayout.setHint(R.string.text_view_hint_artist_name);
        var editText = textInputLayout.getEditText();
        if (editText != null) {
            // The name is set before the watcher is attached, so this prefill does not run the
            // empty-name check.
            editText.setText(artist.name);
        }
        var editText2 = textInputLayout.getEditText();
        if (editText2 != null) {
            editText2.addTextChangedListener(new ArtistNameWatcher(this));
        }
        final var dialog = new MaterialAlertDialogBuilder(requireContext(), R.style.Dialog)
                .setTitle(R.string.dialog_title_edit_artist)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.dialog_button_save, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(new EditArtistShowListener(dialog, this));
        return dialog;
    }
}
