// Stand-in for the Mobile Ads SDK's overlay close listener; the ads SDK is not served here.
package ads.overlay;

public interface OverlayListener {
    void onCloseButtonClicked();
}
