// Stand-in for the Mobile Ads SDK's ad-inspector-closed listener interface (R8 name q1_2); the ads SDK is not served here.
package ads.client;

import android.os.IInterface;

public interface q1_2 extends IInterface {
}
