/*
 * Dialog fragment for renaming a playlist. onCreate requires an Album under the "playlist"
 * argument. onCreateDialog prefills the current name, attaches PlaylistNameWatcher to flag an
 * empty name, and hands the dialog to PlaylistShowListener, which sets PlaylistSaveListener on the
 * save button.
 */
package app.dialog.edit;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.binding.SingleTextInputDialogBinding;
import app.song.model.Album;
import kotlin.jvm.internal.Intrinsics;
import yt.music.player.app.mp3.lyrics.app.R;

/**
 * This class is used for editing playlist
 * information such as the name.
 * */
public final class EditPlaylistDialog extends androidx.appcompat.app.AppCompatDialogFragment {

    public static final int DEFAULT_CODE = 0;

    public Album playlist;

    /**
     * Set in onCreateDialog and read by PlaylistNameWatcher and PlaylistSaveListener, so neither
     * works before the dialog is built.
     */
    public SingleTextInputDialogBinding binding;

    /*
     * Override of {@link Fragment#onCreate(Bundle)}
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        playlist = (arguments != null ? (Album) arguments.getParcelable("playlist") : null);
        // Throws when the argument is missing, so onCreateDialog can read playlist.name without a
        // null check.
        Intrinsics.checkNotNull(playlist);
    }

    /*
     * Override of {@link DialogFragment#onCreateDialog(Bundle)}
     * */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = SingleTextInputDialogBinding.inflate(requireActivity().getLayoutInflater());
        var textInputLayout = binding.textInput;
        textInputLayout.setHint(R.string.text_view_hint_playlist_name);
        var editText = textInputLayout.getEditText();
        if (editText != null) {
            // Prefilling before the watcher is added keeps this setText from running the
            // empty-name check.
            editText.setText(playlist.name);
        }
        var editText2 = textInputLayout.getEditText();
        if (editText2 != null) {
            editText2.addTextChangedListener(new PlaylistNameWatcher(this));
        }
        // The save button's null listener is replaced on show, so a tap with an empty name leaves
        // the dialog open.
        final var dialog = new MaterialAlertDialogBuilder(requireContext(), R.style.Dialog)
                .setTitle(R.string.dialog_title_edit_playlist)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.dialog_button_save, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(new PlaylistShowListener(dialog, this));
        return dialog;
    }
}
