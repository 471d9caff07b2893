// Stand-in for the Mobile Ads SDK's rewarded-video adapter holder: a is the adapter, b(immersive) sets its mode.
package com.google.android.gms.internal.ads;

public class ms1 {
    /** The mediation adapter as far as it is asked to show its video. */
    public interface Adapter {
        void O() throws Exception;
    }

    public final Adapter a;
    public boolean immersive;

    public ms1(Adapter adapter) {
        this.a = adapter;
    }

    public void b(boolean immersive) {
        this.immersive = immersive;
    }
}
