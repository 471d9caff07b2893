/*
 * Bridges preference-change callbacks to an ObservablePref. It holds the owning instance and
 * pushes a freshly read value into it when that instance's key changes.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.prefs2.SharedPreferencesExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ObservablePref this$0;

    public PrefChangeListener(ObservablePref observablePref) {
        this.this$0 = observablePref;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        ObservablePref observablePref = this.this$0;
        // Changes to other keys are ignored. A match re-reads the stored value, falling back to
        // the default when it is absent.
        if (Intrinsics.areEqual(observablePref.key, str)) {
            observablePref.setValue(SharedPreferencesExtKt.getPreference(observablePref.prefs, observablePref.key, observablePref.defaultValue));
        }
    }
}
