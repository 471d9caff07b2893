/*
 * Preference click listener that opens the general settings destination through the settings
 * fragment's navigation controller, with no arguments or navigation options.
 */
package app.ui.handlers;

import androidx.preference.Preference;

import com.bratetra.music.ui.fragments.SettingsFragment;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

import yt.music.player.app.mp3.lyrics.app.R;

public final class GeneralSettingsListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public GeneralSettingsListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        int i = SettingsFragment.INITIAL_INDEX;
        SettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // This uses the same navigation controller lookup as the other settings listeners, so the
        // fragment must be hosted in a NavHostFragment when clicked.
        NavHostFragment.findNavController(fragment).navigate(R.id.generalSettingsFragment, null, null);
        return true;
    }
}
