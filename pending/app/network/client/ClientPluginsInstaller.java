/*
 * A singleton one-argument function run against a client configuration. It builds one JSON object
 * from JsonConfigurer's settings, passes it through cf.a_2.a with three different content-type
 * values, and returns Unit.
 */
package app.network.client;

import bg.Function1;

import cg.Lambda;

import com.google.android.gms.internal.ads.v0_2;

import pf.Unit;

import ug.o_2;

public final class ClientPluginsInstaller extends Lambda implements Function1 {

    public static final ClientPluginsInstaller INSTANCE = new ClientPluginsInstaller();

    public ClientPluginsInstaller() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        re.b_2.a_2 config = (re.b_2.a_2) o;
        // Built once here, so all three registrations below receive the same instance.
        o_2 json = v0_2.c(JsonConfigurer.INSTANCE);

        // Register the same JSON serializer for three content types
        cf.a_2.a(config, json, ye.e_2.a_2.a);
        cf.a_2.a(config, json, ye.e_2.c_2.b);
        cf.a_2.a(config, json, ye.e_2.c_2.a);
        return Unit.INSTANCE;
    }
}
