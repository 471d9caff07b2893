// Stand-in for the Mobile Ads SDK's logger; the ads SDK is not served here.
package ads.util;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void log(String message) {
        Log.e("Ads", message);
    }
}
