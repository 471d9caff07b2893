/*
 * A singleton one-argument function that sets three flags on a JSON builder, turning c and a on
 * and b off; ClientPluginsInstaller uses it to build its JSON instance.
 */
package app.network.client;

import bg.Function1;

import cg.Lambda;

import pf.Unit;

public final class JsonConfigurer extends Lambda implements Function1 {

    public static final JsonConfigurer INSTANCE = new JsonConfigurer();

    public JsonConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ug.c_2 jsonBuilder = (ug.c_2) o;
        jsonBuilder.c = true;
        jsonBuilder.b = false;
        jsonBuilder.a = true;
        return Unit.INSTANCE;
    }
}
