/*
 * Handles an overlay request with no usable parcel or overlay type: X3 logs the problem, sets
 * overlayState to 4 and finishes the host activity.
 */
package ads.overlay;

import android.app.Activity;
import android.os.Bundle;

import ads.util.AdLogger;

public final class MissingOverlayActivity extends BaseOverlayActivity {
    public MissingOverlayActivity(Activity activity) {
        super(activity);
    }

    @Override
    public final void X3(Bundle savedInstanceState) {
        AdLogger.log("AdOverlayParcel is null or does not contain valid overlay type.");
        this.overlayState = 4;
        this.activity.finish();
    }
}
