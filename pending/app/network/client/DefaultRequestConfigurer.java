/*
 * A singleton one-argument function that casts its argument to a request builder and hands the
 * builder's b field to qr0.t together with a fixed base address string, then returns Unit.
 */
package app.network.client;

import bg.Function1;

import cg.Lambda;

import com.google.android.gms.internal.ads.qr0;

import pf.Unit;

public final class DefaultRequestConfigurer extends Lambda implements Function1 {

    public static final DefaultRequestConfigurer INSTANCE = new DefaultRequestConfigurer();

    public DefaultRequestConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        pe.f_2.a_2 requestBuilder = (pe.f_2.a_2) o;

        // Base URL for every request
        qr0.t(requestBuilder.b, "https://krcs.kugou.com");
        return Unit.INSTANCE;
    }
}
