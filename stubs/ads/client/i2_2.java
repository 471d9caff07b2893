// Stand-in for the Mobile Ads SDK's video lifecycle callbacks interface (R8 name i2_2); the ads SDK is not served here.
package ads.client;

import android.os.IInterface;

public interface i2_2 extends IInterface {
}
