// Stand-in for the Mobile Ads SDK's shaded async transform future: as e62, with a function that
// answers with another future.
package com.google.android.gms.internal.ads;

public final class d62 extends e62 {
    private final n62 function;

    public d62(h72 source, n62 function) {
        super(source, null);
        this.function = function;
    }

    @Override
    void transform(Object value) throws Exception {
        setFuture(function.apply(value));
    }
}
