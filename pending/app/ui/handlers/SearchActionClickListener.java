package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.binding.DualInputBaseBinding;
import app.dialog.edit.SaveSongEditsCoroutine;

import com.google.android.gms.internal.ads.u80;
import com.bratetra.music.ui.fragments.LocalSearchFragment;
import com.bratetra.music.ui.fragments.dialogs.EditSongDialog;

import runtime.NullChecks;
import scopes.ApplicationScope;

/**
 * kind 0 starts voice search in LocalSearchFragment; any other kind saves from EditSongDialog, and
 * fragment must match kind.
 */
public final class SearchActionClickListener implements View.OnClickListener {
    public final androidx.fragment.app.p_2 fragment;
    public final int kind;
    public SearchActionClickListener(int kind, androidx.fragment.app.p_2 fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        switch(kind) {
            case 0: {
                LocalSearchFragment searchFragment = (LocalSearchFragment) fragment;
                int i = LocalSearchFragment.INITIAL_INDEX;
                NullChecks.checkParameterNotNull("this$0", searchFragment);
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                // The result comes back through the launcher's callback, not here.
                searchFragment.speechLauncher.a(intent);
                break;
            } default: {
                EditSongDialog dialog = (EditSongDialog) fragment;
                int i = EditSongDialog.INITIAL_INDEX;
                NullChecks.checkParameterNotNull("this$0", dialog);
                DualInputBaseBinding binding = dialog.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // Saving goes ahead only when both inputs show no error; otherwise the dialog
                // stays open.
                if (binding.secondInput.getError() == null) {
                    DualInputBaseBinding binding1 = dialog.binding;
                    if (binding1 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    if (binding1.firstInput.getError() == null) {
                        DualInputBaseBinding binding2 = dialog.binding;
                        if (binding2 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        EditText editText0 = binding2.secondInput.getEditText();
                        // A missing edit text gives the string "null", not an empty value.
                        String text = String.valueOf(editText0 != null ? editText0.getText() : null);
                        // Runs in the application scope so the save outlives the dialog it
                        // dismisses next.
                        u80.h(ApplicationScope.INSTANCE, null, 0, new SaveSongEditsCoroutine(dialog, text, null), 3);
                        dialog.m0(false, false);
                    }
                } break;
            }
        }
    }
}
