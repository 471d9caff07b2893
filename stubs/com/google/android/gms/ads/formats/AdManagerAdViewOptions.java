// Stand-in for the Mobile Ads SDK's public AdManagerAdViewOptions; the ads SDK is not served here.
package com.google.android.gms.ads.formats;

public final class AdManagerAdViewOptions {
}
