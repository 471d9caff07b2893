/*
 * Replaces the preference library's default dialogs with Material dialogs for list and text
 * preferences, and falls back to the library for any other kind. A list preference opens a
 * single-choice dialog in which a tap saves the value. A text preference opens a dialog with one
 * edit field, whose OK button saves the text. Both dialogs have a cancel button that closes
 * without saving.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;

import app.binding.TextEditBinding;

import kotlin.collections.ArraysKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import runtime.IntrinsicsUtils;

import yt.music.player.app.mp3.lyrics.app.R;

public abstract class SettingsDialogFragment extends PreferenceFragmentCompat {
    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
    }

    @Override
    public final void onDisplayPreferenceDialog(Preference preference) {
        IntrinsicsUtils.checkParameterNotNull("preference", preference);
        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            CharSequence[] charSequenceArr = listPreference.getEntryValues();
            IntrinsicsUtils.checkExpressionNotNull("preference.entryValues", charSequenceArr);
            // The current value's position in entryValues becomes the checked row; if the value is
            // null or not listed, indexOf gives -1 and no row is checked.
            int checkedIndex = ArraysKt.indexOf(charSequenceArr, listPreference.getValue());
            // A theme override of 0 keeps the dialog theme taken from the context.
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), 0).setTitle(listPreference.getTitle());
            builder.setSingleChoiceItems(listPreference.getEntries(), checkedIndex, new PreferenceItemClickListener(preference));
            builder.setNegativeButton(android.R.string.cancel, null).show();
        } else if (preference instanceof EditTextPreference) {
            // Inflated without a parent because the view is handed to the dialog.
            View inflate = getLayoutInflater().inflate(R.layout.dialog_edit_text_preference, null, false);
            int editTextId = R.id.editText;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, editTextId);
            if (textInputEditText != null) {
                // The layout root must be a LinearLayout or this cast throws.
                LinearLayout layout = (LinearLayout) inflate;
                TextEditBinding textEditBinding = new TextEditBinding(layout, textInputEditText);
                SharedPreferences preferences = getPreferenceManager().getSharedPreferences();
                // Prefilled from the value stored under the preference key, or empty when nothing
                // is stored.
                textInputEditText.setText(preferences.getString(preference.getKey(), ""));
                new MaterialAlertDialogBuilder(requireContext(), 0).setTitle(preference.getTitle()).setView(layout).setPositiveButton(android.R.string.ok, new EditTextClickListener(textEditBinding, preference)).setNegativeButton(android.R.string.cancel, null).show();
                return;
            }
            // Reached when the layout lacks the edit field; the message names the missing
            // resource.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(editTextId)));
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }
}
