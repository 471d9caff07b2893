/*
 * Reads and writes one shared preference whose key comes from a string resource, with no change
 * notifications. getValue and setValue take a KProperty, matching Kotlin's property-delegate
 * convention, and forward to read and save. read and save are overridable.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs2.SharedPreferencesExtKt;

import androidx.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Preference value without emitting updates
 */
public class PrefValue<T> {
    public final T defaultValue;
    public final String key;
    public final SharedPreferences prefs;

    /**
     * defaultValue must be non-null; it is returned by read whenever the key has no stored value.
     */
    public PrefValue(int i, Context context, Object t) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(t, "defaultValue");
        this.defaultValue = (T) t;
        String string = context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(keyId)");
        this.key = string;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final Object getValue(KProperty kProperty) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        // The property argument is only null-checked; the key fixed at construction decides what
        // is read.
        return read();
    }

    public final void setValue(KProperty kProperty, Object t) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        Intrinsics.checkNotNullParameter(t, "value");
        // A null value fails the check above, so it never reaches the store.
        save((T) t);
    }

    public T read() {
        return SharedPreferencesExtKt.getPreference(this.prefs, this.key, this.defaultValue);
    }

    public void save(T value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The write goes straight to the preferences through the shared extension helper; readers
        // of this object see it on their next read.
        SharedPreferencesExtKt.putPreference(this.prefs, this.key, value);
    }
}
