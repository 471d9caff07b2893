/*
 * Dialog fragment that asks for a new playlist name in a single text field. onCreate reads an
 * optional callback from the arguments. onCreateDialog then builds the view, attaches
 * CreatePlaylistNameWatcher to the field and hands the dialog and this fragment to
 * CreatePlaylistShowListener.
 */
package app.dialog.edit;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.Serializable;

import app.binding.SingleTextInputDialogBinding;
import app.song.model.Album;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.TypeIntrinsics;
import yt.music.player.app.mp3.lyrics.app.R;

public final class CreatePlaylistDialog extends androidx.appcompat.app.AppCompatDialogFragment {

    public static final int DEFAULT_CODE = 0;

    /**
     * Callback taken from the "block" argument; it is null when the arguments or that entry are
     * absent, or when the value is not a one-argument function.
     */
    public Function1<? super Album, Unit> onConfirm;
    public SingleTextInputDialogBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        Serializable block = arguments != null ? arguments.getSerializable("block") : null;
        // The arity check guards the unchecked cast below, so an argument of the wrong type leaves
        // onConfirm null instead of failing at the cast.
        if (TypeIntrinsics.isFunctionOfArity(block, 1)) {
            onConfirm = (Function1<? super Album, Unit>) block;
        } else {
            onConfirm = null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = SingleTextInputDialogBinding.inflate(requireActivity().getLayoutInflater());
        var textInputLayout = binding.textInput;
        textInputLayout.setHint(R.string.text_view_hint_playlist_name);
        var editText = textInputLayout.getEditText();
        if (editText != null) {
            editText.addTextChangedListener(new CreatePlaylistNameWatcher(this));
        }
        // Both buttons start with null listeners. The built dialog and this fragment then go to
        // CreatePlaylistShowListener, which runs when the dialog is shown.
        final var dialog = new MaterialAlertDialogBuilder(requireContext(), R.style.Dialog)
                .setTitle(R.string.dialog_title_create_playlist)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(new CreatePlaylistShowListener(dialog, this));
        return dialog;
    }
}
