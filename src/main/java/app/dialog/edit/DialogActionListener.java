/*
 * Handles a button click in one of two ways, chosen by kind. Kind 0 renames the artist of an
 * EditArtistDialog owner when its name field is non-empty: it launches RenameArtistBlock on
 * GlobalScope and dismisses the dialog. Any other kind starts speech recognition through a
 * YouTubeSuggestionFragment owner's result launcher.
 */
package app.dialog.edit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import kotlinx.coroutines.BuildersKt;
import com.bratetra.music.ui.fragments.youtube.YouTubeSuggestionFragment;

import androidx.fragment.app.Fragment;

import app.binding.SingleTextInputDialogBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class DialogActionListener implements View.OnClickListener {

    /**
     * Selects the branch taken in onClick. The owner must match that branch, or the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final Fragment owner;

    public DialogActionListener(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0 -> {
                EditArtistDialog dialog = (EditArtistDialog) this.owner;
                CharSequence text = null;
                SingleTextInputDialogBinding binding = dialog.binding;
                var editText = binding.textInput.getEditText();
                if (editText != null)
                    text = editText.getText();
                if (text != null && text.length() != 0) {
                    binding = dialog.binding;
                    var editText2 = binding.textInput.getEditText();
                    // A second read builds the String handed to RenameArtistBlock. The length
                    // check above ensures the field exists here.
                    String string = String.valueOf(editText2 != null ? editText2.getText() : null);
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RenameArtistBlock(dialog, string, null));
                    dialog.dismiss();
                }
            }
            default -> {
                YouTubeSuggestionFragment fragment = (YouTubeSuggestionFragment) this.owner;
                try {
                    // ActivityNotFoundException is swallowed, so when no app handles speech
                    // recognition the click does nothing.
                    fragment.resultLauncher.launch(new Intent("android.speech.action.RECOGNIZE_SPEECH"));
                } catch (ActivityNotFoundException e) {
                    // ignore
                }
            }
        }
    }
}
