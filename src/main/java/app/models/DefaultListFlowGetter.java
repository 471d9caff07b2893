/*
 * The Flow getter ListWrapper uses when mask bit 2 is set; any call throws
 * UnsupportedOperationException.
 */
package app.models;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultListFlowGetter extends Lambda implements Function0 {
    public static final DefaultListFlowGetter INSTANCE = new DefaultListFlowGetter();

    public DefaultListFlowGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        throw new UnsupportedOperationException();
    }
}
