// Stand-in for the measurement SDK's preference store: its own SharedPreferences file.
package app.measurement2;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStorage {
    private final Context context;

    public PreferenceStorage(Context context) {
        this.context = context;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }
}
