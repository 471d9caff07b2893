/*
 * Maps content callbacks onto a FullScreenContentCallback, and when that callback is null every
 * event is dropped. onResume reports dismissal, onPause reports the ad as shown, and onMessage
 * reports a show failure with the unwrapped message; onStart and onStop do nothing.
 */
package ads.client;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FragmentCallbackAdapter extends ContentCallbackStub {

    public final FullScreenContentCallback callback;

    public FragmentCallbackAdapter(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onResume() {
        FullScreenContentCallback fragment = callback;
        if (fragment != null) {
            fragment.onAdDismissedFullScreenContent();
        }
    }

    @Override
    public final void onPause() {
        FullScreenContentCallback fragment = callback;
        if (fragment != null) {
            fragment.onAdShowedFullScreenContent();
        }
    }

    @Override
    public final void onMessage(AdMessage message) {
        FullScreenContentCallback fragment = callback;
        if (fragment != null) {
            // message must be non-null, because unwrap() is called on it whenever callback is set.
            fragment.onAdFailedToShowFullScreenContent(message.unwrap());
        }
    }
}
