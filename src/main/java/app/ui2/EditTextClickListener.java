/*
 * Handles the OK button of the text preference dialog by copying the typed text into the
 * preference.
 */
package app.ui2;

import android.content.DialogInterface;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import app.binding.TextEditBinding;

import runtime.IntrinsicsUtils;

public final class EditTextClickListener implements DialogInterface.OnClickListener {
    public final TextEditBinding binding;
    public final Preference preference;

    public EditTextClickListener(TextEditBinding textEditBinding, Preference preference2) {
        this.binding = textEditBinding;
        this.preference = preference2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int unused = SettingsDialogFragment.ZERO_VALUE;
        TextEditBinding textEditBinding = this.binding;
        IntrinsicsUtils.checkParameterNotNull("$binding", textEditBinding);
        Preference preference2 = this.preference;
        IntrinsicsUtils.checkParameterNotNull("$preference", preference2);
        String valueOf = String.valueOf(textEditBinding.input.getText());
        preference2.callChangeListener(valueOf);
        ((EditTextPreference) preference2).setText(valueOf);
    }
}
