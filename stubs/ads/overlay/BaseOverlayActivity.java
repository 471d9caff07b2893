// Stand-in for the Mobile Ads SDK's ad overlay base, run inside the ad activity; the ads SDK is not served here.
package ads.overlay;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseOverlayActivity {
    public final Activity activity;
    public int overlayState;

    public BaseOverlayActivity(Activity activity) {
        this.activity = activity;
    }

    /** Called from the ad activity's onCreate. */
    public abstract void X3(Bundle savedInstanceState);
}
