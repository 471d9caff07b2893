// Stand-in for the Mobile Ads SDK's event value (R8 name fz0); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

public class fz0 {
}
