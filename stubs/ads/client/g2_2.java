// Stand-in for the Mobile Ads SDK's video lifecycle callbacks binder proxy (R8 name g2_2); the ads SDK is not served here.
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.sd_2;

public final class g2_2 extends sd_2 implements i2_2 {
    public g2_2(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }
}
