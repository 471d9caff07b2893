// Stand-in for the Mobile Ads SDK's service registry. The remote resources it loads come from the Play services ads module, which is not on this device, so the loader gives none; the ads SDK is not served here.
package ads.internal;

import android.content.res.Resources;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final ResourceLoader resourceLoader = new ResourceLoader();

    public static final class ResourceLoader {
        public Resources a() {
            return null;
        }
    }
}
