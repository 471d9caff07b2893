/*
 * The value getter DataWrapper uses when mask bit 1 is set; any call throws
 * UnsupportedOperationException.
 */
package app.models;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultValueGetter extends Lambda implements Function0 {
    public static final DefaultValueGetter INSTANCE = new DefaultValueGetter();

    public DefaultValueGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        throw new UnsupportedOperationException();
    }
}
