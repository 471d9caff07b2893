package app.ui.handlers;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import base.BaseSettingsFragment;

import com.bratetra.music.ui.activities.MainActivity;
import com.bratetra.music.ui.fragments.SettingsFragment;
import com.bratetra.music.ui.fragments.settings.ContentSettingsFragment;

import navigation.NavigationHelper;
import runtime.NullChecks;

import yt.music.player.app.mp3.lyrics.app.R;

/**
 * kind 0 opens backup/restore from SettingsFragment; any other kind restarts the app from
 * ContentSettingsFragment, and owner must match kind.
 */
public final class NavigationPreferenceListener implements Preference.e_2 {
    public final BaseSettingsFragment owner;
    public final int kind;

    public NavigationPreferenceListener(BaseSettingsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void f(Preference it) {
        switch (kind) {
            case 0:
                SettingsFragment fragment0 = (SettingsFragment) owner;
                int i = SettingsFragment.INITIAL_INDEX;
                NullChecks.checkParameterNotNull("this$0", fragment0);
                NullChecks.checkParameterNotNull("it", it);
                NavigationHelper.findNavController(fragment0).navigate(R.ViewIds.backupRestoreSettingsFragment, null, null);
                break;
            default:
                ContentSettingsFragment fragment = (ContentSettingsFragment) owner;
                int i2 = ContentSettingsFragment.INITIAL_INDEX;
                NullChecks.checkParameterNotNull("this$0", fragment);
                NullChecks.checkParameterNotNull("it", it);
                // Restarts the app from its main activity
                final Context context = fragment.b0();
                final Intent object = new Intent(fragment.b0(), MainActivity.class);
                context.startActivity(object);
                // The process is killed right after launching the main activity; the throw only
                // satisfies control flow.
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }
}
