/*
 * Forwards loaded, closed and impression events to an EventController.Callback.
 */
package ads.client;

import options.EventController;

public final class ForwardingAdListener extends AdEventListenerStub {
    public final EventController.Callback delegate;

    public ForwardingAdListener(final EventController.Callback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAdLoaded() {
        this.delegate.onLoaded();
    }

    @Override
    public final void onAdOpened() {
        // getClass() forwards nothing; it only throws NullPointerException when delegate is null,
        // and onVisibilityChanged behaves the same way.
        this.delegate.getClass();
    }

    @Override
    public final void onAdClosed() {
        this.delegate.onClosed();
    }

    @Override
    public final void onAdImpression() {
        this.delegate.onImpression();
    }

    @Override
    public final void onVisibilityChanged(final boolean b) {
        this.delegate.getClass();
    }
}
