// Stand-in for the Mobile Ads SDK's ad-size parcel: the size of the first of its ad sizes, and
// whether that one is the fluid size.
package ads.client;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public final class AdSizeHolder {
    public final int width;
    public final int height;
    public final boolean isSpecial;

    public AdSizeHolder(Context context, AdSize[] sizes) {
        AdSize first = sizes[0];
        this.width = first.width;
        this.height = first.height;
        this.isSpecial = first == AdSize.SPECIAL;
    }
}
