// Stand-in for the Mobile Ads SDK's JS event sender (R8 name vz); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface vz {
    void h(String name, Map map);
}
