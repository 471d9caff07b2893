// Stand-in for the Mobile Ads SDK's shaded future combiner: the futures to combine and whether all
// of them must succeed.
package com.google.android.gms.internal.ads;

public final class a72 {
    public final boolean allMustSucceed;
    public final u32 futures;

    public a72(boolean allMustSucceed, u32 futures) {
        this.allMustSucceed = allMustSucceed;
        this.futures = futures;
    }
}
