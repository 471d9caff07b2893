// Stand-in for the Mobile Ads SDK's app-event listener implementation: hands each app event to the listener it wraps (R8 name ul); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

import java.util.function.BiConsumer;

import ads.client.AppEventListenerStub;

public final class ul extends AppEventListenerStub {
    private final BiConsumer<String, String> listener;

    public ul(BiConsumer<String, String> listener) {
        this.listener = listener;
    }

    @Override
    public void onAppEvent(String name, String value) {
        listener.accept(name, value);
    }
}
