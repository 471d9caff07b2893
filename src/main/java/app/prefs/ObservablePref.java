/*
 * Exposes one shared preference as LiveData. The constructor resolves the key from a string
 * resource and opens the default preferences. While observed, onActive pushes the stored value and
 * registers a PrefChangeListener, which re-reads the value on each change of this key. onInactive
 * unregisters it, so updates flow only while there are active observers.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import app.prefs2.SharedPreferencesExtKt;

import androidx.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Live data of a preference value
 */
public final class ObservablePref<T> extends LiveData<T> {
    public final T defaultValue;
    public final PrefChangeListener listener;
    public final SharedPreferences prefs;
    public final String key;

    /**
     * The key comes from resource id i, and defValue must be non-null; it is both the initial
     * LiveData value and the fallback when nothing is stored.
     */
    public ObservablePref(int i, Context context, Object defValue) {
        super((T) defValue);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defValue, "defValue");
        this.defaultValue = (T) defValue;
        String string = context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(keyId)");
        this.key = string;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.listener = new PrefChangeListener(this);
    }

    // Not meant to be called; always throws.
    public ObservablePref() {
        super(null);
        throw null;
    }

    @Override
    public final void onActive() {
        // Reading before registering means a newly active observer sees the current stored value
        // even if it changed while inactive.
        setValue((T) SharedPreferencesExtKt.getPreference(this.prefs, this.key, this.defaultValue));
        this.prefs.registerOnSharedPreferenceChangeListener(this.listener);
    }

    /** Public so that its change listener can push a new value. */
    @Override
    public final void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public final void onInactive() {
        // After this, changes made while nothing observes are picked up only by the next onActive
        // read.
        this.prefs.unregisterOnSharedPreferenceChangeListener(this.listener);
    }
}
