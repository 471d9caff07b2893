/*
 * Preference click listener that moves the settings fragment's navigation controller to the about
 * destination, passing no arguments and no navigation options.
 */
package app.ui.handlers;

import androidx.preference.Preference;

import com.bratetra.music.ui.fragments.SettingsFragment;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

import yt.music.player.app.mp3.lyrics.app.R;

public final class AboutPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public AboutPreferenceListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        int i = SettingsFragment.INITIAL_INDEX;
        SettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        NavHostFragment.findNavController(fragment).navigate(R.id.aboutFragment, null, null);
        // Returning true reports the click as handled, so the preference does not go on to its own
        // default click handling.
        return true;
    }
}
