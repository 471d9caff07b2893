// Stand-in for the Mobile Ads SDK's video lifecycle callbacks base; the ads SDK is not served here.
package ads.client;

public abstract class AdEventListenerStub {
    public abstract void onAdLoaded();

    public abstract void onAdOpened();

    public abstract void onAdClosed();

    public abstract void onAdImpression();

    public abstract void onVisibilityChanged(boolean visible);
}
