// Stand-in for the Mobile Ads SDK's shaded async catching future: as m52, with a fallback that
// answers with another future.
package com.google.android.gms.internal.ads;

public final class l52 extends m52 {
    private final n62 fallback;

    public l52(h72 source, Class<?> type, n62 fallback) {
        super(source, type, null);
        this.fallback = fallback;
    }

    @Override
    void recover(Throwable failure) throws Exception {
        setFuture(fallback.apply(failure));
    }
}
