// Stand-in for the Mobile Ads SDK's ad-click listener binder interface; the ads SDK is not served here.
package ads.client;

import android.os.IInterface;

public interface AdClickListener extends IInterface {
    void onAdClicked();
}
