/*
 * Keeps one x_2 supplied through a3 and, from c(), hands out a fresh d3_2 built around this
 * adapter; every other override accepts its arguments and does nothing with them, so only a3
 * changes state.
 */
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

import ads.client.d0_2;
import ads.client.d3_2;
import ads.client.e4_2;
import ads.client.f0_2;
import ads.client.x0_2;
import ads.client.x_2;

public final class AdsCallbackAdapter extends f0_2 {
    /**
     * Null until a3 runs; each later a3 call replaces the previous value, and the field is public,
     * so it can also be read directly.
     */
    public x_2 callback;

    @Override
    public final void a3(x_2 adCallback) {
        this.callback = adCallback;
    }

    /**
     * Like the overrides below it, the arguments are dropped and never reach callback.
     */
    @Override
    public final void W2(ov adRequestParcel, e4_2 adResponse) {
    }

    @Override
    public final void R2(fv adBreak) {
    }

    @Override
    public final void K2(x0_2 adInfo) {
    }

    @Override
    public final void G2(AdManagerAdViewOptions adManagerAdViewOptions) {
    }

    @Override
    public final void B4(dv videoInfo) {
    }

    @Override
    public final void V0(tz rewardItem) {
    }

    @Override
    public final void l3(PublisherAdViewOptions publisherAdViewOptions) {
    }

    @Override
    public final void y4(String type, lv data, iv cuePointItem) {
    }

    @Override
    public final void F2(mz adResponseParcel) {
    }

    @Override
    public final void t1(au response) {
    }

    @Override
    public final void O2(rv adConfigParcel) {
    }

    @Override
    public final d0_2 c() {
        // A new d3_2 on each call, each one given this adapter and so whatever callback holds at
        // that moment.
        return new d3_2(this);
    }
}
