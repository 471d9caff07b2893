// Stand-in for the Mobile Ads SDK's public AdSize (the SDK is not served here): a banner's size.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    /** The fluid size, which takes the width of its container. */
    public static final AdSize SPECIAL = new AdSize(-3, -4);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
