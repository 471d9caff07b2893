// Stand-in for the Mobile Ads SDK's full-screen content callback base, which the SDK calls as the ad is shown, dismissed or fails to show; the ads SDK is not served here.
package ads.client;

public abstract class ContentCallbackStub {
    public abstract void onStart();

    public abstract void onStop();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onMessage(AdMessage message);
}
