// Stand-in for the Mobile Ads SDK's ad-inspector-closed listener binder proxy (R8 name n1_2); the ads SDK is not served here.
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.sd_2;

public final class n1_2 extends sd_2 implements q1_2 {
    public n1_2(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }
}
