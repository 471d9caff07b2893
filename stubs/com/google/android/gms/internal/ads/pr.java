// Stand-in for the Mobile Ads SDK's flag definitions, each with the value used when the ad service sent none (R8 name pr); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

public final class pr {
    /** Close-button image: "default", "white" or "black". */
    public static final pr O0 = new pr("default");
    /** Close-button fade-in, in ms. */
    public static final pr P0 = new pr(0L);
    /** Whether clicks are blocked during the fade-in. */
    public static final pr Q0 = new pr(false);
    /** Whether an overlay event's id is kept from replacing the overlay id. */
    public static final pr I8 = new pr(false);

    public final Object defaultValue;

    private pr(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
