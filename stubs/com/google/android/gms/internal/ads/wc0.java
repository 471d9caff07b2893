// Stand-in for the Mobile Ads SDK's ad web view; no web view is built here, so each user gives its own h (R8 name wc0); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

public abstract class wc0 implements vz {
}
