// Stand-in for a Mobile Ads SDK load-failure callback interface (not a lyrics dialog; the name is
// the one its implementer uses). The ads SDK is not served here.
package lyrics;

import com.google.android.gms.ads.AdError;

public interface ChooseLyricsDialog {
    void b(AdError failure);
}
