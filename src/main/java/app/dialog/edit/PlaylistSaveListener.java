/*
 * Save handler for EditPlaylistDialog. When the name field is non-empty, it launches
 * RenamePlaylistBlock on GlobalScope with the entered name and dismisses the dialog; otherwise the
 * click is ignored and the dialog stays open.
 */
package app.dialog.edit;

import android.view.View;

import kotlinx.coroutines.BuildersKt;

import app.binding.SingleTextInputDialogBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class PlaylistSaveListener implements View.OnClickListener {

    public PlaylistSaveListener(EditPlaylistDialog fragment) {
        this.fragment = fragment;
    }

    public final EditPlaylistDialog fragment;

    @Override
    public void onClick(View view) {
        EditPlaylistDialog fragment = this.fragment;
        SingleTextInputDialogBinding binding = fragment.binding;
        var editText = binding.textInput.getEditText();
        CharSequence text = null;
        if (editText != null)
            text = editText.getText();
        // For example, a field the user has emptied has length 0, so nothing is launched and the
        // dialog remains for correction.
        if (text != null && text.length() != 0) {
            SingleTextInputDialogBinding binding2 = fragment.binding;
            var editText2 = binding2.textInput.getEditText();
            String string = String.valueOf(editText2 != null ? editText2.getText() : null);
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RenamePlaylistBlock(fragment, string, null));
            fragment.dismiss();
        }
    }
}
