package app.ui.handlers;

import androidx.preference.Preference;

import com.bratetra.music.ui.fragments.SettingsFragment;

import navigation.NavigationHelper;
import runtime.NullChecks;

import yt.music.player.app.mp3.lyrics.app.R;

/**
 * Opens the general settings screen when its preference is clicked.
 */
public final class GeneralSettingsListener implements Preference.e_2 {
    public final SettingsFragment fragment;

    public GeneralSettingsListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void f(Preference it) {
        int i = SettingsFragment.INITIAL_INDEX;
        SettingsFragment fragment = this.fragment;
        NullChecks.checkParameterNotNull("this$0", fragment);
        NullChecks.checkParameterNotNull("it", it);
        NavigationHelper.findNavController(fragment).navigate(R.ViewIds.generalSettingsFragment, null, null);
    }
}
