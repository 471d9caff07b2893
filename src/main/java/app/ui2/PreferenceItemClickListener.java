/*
 * Handles a tap in a single-choice list preference dialog by saving the matching entry value and
 * then closing the dialog.
 */
package app.ui2;

import android.content.DialogInterface;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import runtime.IntrinsicsUtils;

public final class PreferenceItemClickListener implements DialogInterface.OnClickListener {
    public final Preference preference;

    public PreferenceItemClickListener(Preference preference) {
        this.preference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int unused = SettingsDialogFragment.ZERO_VALUE;
        Preference preference2 = this.preference;
        IntrinsicsUtils.checkParameterNotNull("$preference", preference2);
        ListPreference listPreference = (ListPreference) preference2;
        // The index counts rows of entries but is applied to entryValues, so both arrays must line
        // up: tapping row 2 stores entryValues[2].
        String charSequence = listPreference.getEntryValues()[i].toString();
        preference2.callChangeListener(charSequence);
        listPreference.setValue(charSequence);
        dialogInterface.dismiss();
    }
}
