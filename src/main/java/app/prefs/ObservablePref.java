package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.LiveData;

/** Live data of a boolean, string, int or long preference, following its changes while observed. */
public final class ObservablePref<T> extends LiveData<T> {
    public final T defaultValue;
    public final SharedPreferences prefs;
    public final String key;
    private final SharedPreferences.OnSharedPreferenceChangeListener listener = this::onPreferenceChanged;

    public ObservablePref(int keyId, Context context, T defValue) {
        super(defValue);
        this.defaultValue = defValue;
        this.key = context.getString(keyId);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private void onPreferenceChanged(SharedPreferences prefs, String changedKey) {
        if (key.equals(changedKey)) {
            setValue(read());
        }
    }

    private T read() {
        Object value = prefs.getAll().get(key);
        return value == null ? defaultValue : (T) value;
    }

    @Override
    protected void onActive() {
        setValue(read());
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    protected void onInactive() {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
