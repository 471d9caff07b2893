// Stand-in for the Mobile Ads SDK's ad-click handler; the ads SDK is not served here.
package ads.client;

public interface AdClickHandler {
    void handleClick();
}
