/*
 * The Flow getter DataWrapper uses when mask bit 4 is set; any call throws
 * UnsupportedOperationException.
 */
package app.models;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFlowGetter extends Lambda implements Function0 {
    public static final DefaultFlowGetter INSTANCE = new DefaultFlowGetter();

    public DefaultFlowGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        throw new UnsupportedOperationException();
    }
}
