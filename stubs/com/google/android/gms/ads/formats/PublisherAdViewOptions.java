// Stand-in for the Mobile Ads SDK's public PublisherAdViewOptions; the ads SDK is not served here.
package com.google.android.gms.ads.formats;

public final class PublisherAdViewOptions {
}
