/*
 * One preference click listener serves two settings screens, and kind chooses what it does. Kind 0
 * treats owner as a SettingsFragment and opens the backup and restore settings destination. Any
 * other kind treats owner as a ContentSettingsFragment and restarts the app by starting
 * MainActivity and then exiting the process. owner must be the fragment type that matches kind, or
 * the cast throws ClassCastException.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import app.ui2.SettingsDialogFragment;

import com.bratetra.music.ui.activities.MainActivity;
import com.bratetra.music.ui.fragments.SettingsFragment;
import com.bratetra.music.ui.fragments.settings.ContentSettingsFragment;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

import yt.music.player.app.mp3.lyrics.app.R;

public final class NavigationPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsDialogFragment owner;
    public final int kind;

    public NavigationPreferenceListener(SettingsDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        switch (kind) {
            case 0:
                SettingsFragment fragment0 = (SettingsFragment) owner;
                int i = SettingsFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                NavHostFragment.findNavController(fragment0).navigate(R.id.backupRestoreSettingsFragment, null, null);
                return true;
            default:
                // Every kind other than 0 comes here.
                ContentSettingsFragment fragment = (ContentSettingsFragment) owner;
                int i2 = ContentSettingsFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // Restarts the app from its main activity
                final Context context = fragment.requireContext();
                final Intent object = new Intent(fragment.requireContext(), MainActivity.class);
                context.startActivity(object);
                // System.exit ends the process after MainActivity has been asked to start. The
                // throw runs only if exit returns, and because this branch never completes
                // normally it needs no boolean return.
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }
}
