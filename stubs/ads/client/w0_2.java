// Stand-in for the Mobile Ads SDK's client API of a loaded remote package (R8 name w0_2); the ads SDK is not served here.
package ads.client;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.v10;

public interface w0_2 {
    Object x1(IObjectWrapper context, v10 adapterCreator, int version);
}
