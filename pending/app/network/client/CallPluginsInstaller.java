/*
 * A singleton one-argument function that casts its argument to a configuration object and calls
 * that object's a method twice, first with qe.f_2.a and then with qe.e_2.a, each time with null.
 */
package app.network.client;

import bg.Function1;

import cg.Lambda;

import pf.Unit;

public final class CallPluginsInstaller extends Lambda implements Function1 {
    public static final CallPluginsInstaller INSTANCE = new CallPluginsInstaller();

    public CallPluginsInstaller() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        qe.d_2.b_2 config = (qe.d_2.b_2) o;
        config.a(qe.f_2.a, null);
        config.a(qe.e_2.a, null);
        return Unit.INSTANCE;
    }
}
