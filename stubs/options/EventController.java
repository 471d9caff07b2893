// Stand-in for the Mobile Ads SDK's video controller with its lifecycle callbacks; the ads SDK is not served here.
package options;

public interface EventController {
    interface Callback {
        void onLoaded();

        void onClosed();

        void onImpression();
    }
}
