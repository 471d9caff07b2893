// Stand-in for the Mobile Ads SDK's ad error parcel; the ads SDK is not served here.
package ads.client;

import com.google.android.gms.ads.AdError;

public final class AdMessage {
    public final int code;
    public final String message;
    public final String domain;

    public AdMessage(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public AdError unwrap() {
        return new AdError(code, message, domain);
    }
}
