// Stand-in for the Mobile Ads SDK's ad loader builder base (R8 name f0_2); the ads SDK is not served here.
package ads.client;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.dv;
import com.google.android.gms.internal.ads.fv;
import com.google.android.gms.internal.ads.iv;
import com.google.android.gms.internal.ads.lv;
import com.google.android.gms.internal.ads.mz;
import com.google.android.gms.internal.ads.ov;
import com.google.android.gms.internal.ads.rv;
import com.google.android.gms.internal.ads.tz;

public abstract class f0_2 {
    public abstract void a3(x_2 adCallback);

    public abstract void W2(ov a, e4_2 b);

    public abstract void R2(fv a);

    public abstract void K2(x0_2 a);

    public abstract void G2(AdManagerAdViewOptions a);

    public abstract void B4(dv a);

    public abstract void V0(tz a);

    public abstract void l3(PublisherAdViewOptions a);

    public abstract void y4(String type, lv a, iv b);

    public abstract void F2(mz a);

    public abstract void t1(au a);

    public abstract void O2(rv a);

    public abstract d0_2 c();
}
