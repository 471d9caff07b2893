/*
 * Click listener shared by two screens, with kind choosing the behavior. Kind 0 starts voice input
 * for LocalSearchFragment through its speechLauncher. Any other kind saves an EditSongDialog: it
 * proceeds only when neither input on the dialog's DualInputBaseBinding shows an error. It then
 * reads the second input's text, launches SaveSongEditsCoroutine in GlobalScope and dismisses the
 * dialog.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.binding.DualInputBaseBinding;
import app.dialog.edit.SaveSongEditsCoroutine;

import kotlinx.coroutines.BuildersKt;
import com.bratetra.music.ui.fragments.LocalSearchFragment;
import com.bratetra.music.ui.fragments.dialogs.EditSongDialog;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class SearchActionClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;
    public SearchActionClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        switch(kind) {
            case 0: {
                LocalSearchFragment searchFragment = (LocalSearchFragment) fragment;
                int i = LocalSearchFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                // Nothing is read back here; the recognition result reaches whatever callback
                // speechLauncher was registered with.
                searchFragment.speechLauncher.launch(intent);
                break;
            } default: {
                EditSongDialog dialog = (EditSongDialog) fragment;
                int i = EditSongDialog.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                DualInputBaseBinding binding = dialog.binding;
                // binding is a late-initialized field, so reading it before it is set throws
                // UninitializedPropertyAccessException instead of a plain NullPointerException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // If either input shows an error, the click does nothing and the dialog stays open
                // so the user can correct it.
                if (binding.secondInput.getError() == null) {
                    DualInputBaseBinding binding1 = dialog.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (binding1.firstInput.getError() == null) {
                        DualInputBaseBinding binding2 = dialog.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        EditText editText0 = binding2.secondInput.getEditText();
                        // String.valueOf turns a missing EditText into the text "null" rather than
                        // an empty string.
                        String text = String.valueOf(editText0 != null ? editText0.getText() : null);
                        // The save runs in GlobalScope, so it is not tied to the dialog that is
                        // dismissed on the next line.
                        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveSongEditsCoroutine(dialog, text, null));
                        dialog.dismiss();
                    }
                } break;
            }
        }
    }
}
