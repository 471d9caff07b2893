// Stand-in for the Mobile Ads SDK's initialization callback interface (R8 name iz); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

import java.util.List;

public interface iz extends IInterface {
    void i4(List statuses);
}
