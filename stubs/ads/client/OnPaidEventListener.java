// Stand-in for the Mobile Ads SDK's paid-event listener binder interface; the ads SDK is not served here.
package ads.client;

import android.os.IInterface;

public interface OnPaidEventListener extends IInterface {
    void onPaidEvent(PaidEventParcel event);
}
