/*
 * One handler class serves three callbacks, and owner is cast to whatever each one needs. apply
 * walks a cursor of count and backend name rows, records each as dropped for MESSAGE_TOO_OLD and
 * returns null. invoke resets a player control. onPreferenceChange recreates the settings
 * fragment's activity and accepts the change.
 */
package app.storage;

import android.database.Cursor;

import androidx.preference.Preference;

import app.checks.IntrinsicsUtils;
import app.droplog.DropLog;
import app.listeners.ListenerSet;
import app.media.PlayerControl;

import com.bratetra.music.ui.fragments.settings.AppearanceSettingsFragment;

import java.io.Serializable;

public final class PreferenceHandler implements EventStore.DbFunction, ListenerSet.Event, Preference.OnPreferenceChangeListener {
    public final Object owner;

    public PreferenceHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object apply (Object o){

        EventStore eventStore = (EventStore) this.owner;
        Cursor cursor = (Cursor) o;

        // Column 0 is read as the count and column 1 as the backend name; an empty cursor records
        // nothing.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String backendName = cursor.getString(1);
            eventStore.recordDropped(count, DropLog.Reason.MESSAGE_TOO_OLD, backendName);
        }
        return null;
    }

    @Override
    public void invoke(Object o) {
        ((PlayerControl) o).onReset();
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object serializable) {
        AppearanceSettingsFragment fragment = (AppearanceSettingsFragment) this.owner;
        int i = AppearanceSettingsFragment.DEFAULT_FLAG;
        IntrinsicsUtils.checkNotNull("this$0", fragment);
        IntrinsicsUtils.checkNotNull("<anonymous parameter 0>", preference);
        // The activity is recreated first, and returning true then lets the preference save the
        // new value.
        fragment.requireActivity().recreate();
        return true;
    }
}
