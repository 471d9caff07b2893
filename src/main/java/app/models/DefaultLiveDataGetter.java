/*
 * The LiveData getter DataWrapper uses when mask bit 8 is set; any call throws
 * UnsupportedOperationException.
 */
package app.models;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultLiveDataGetter extends Lambda implements Function0 {
    public static final DefaultLiveDataGetter INSTANCE = new DefaultLiveDataGetter();

    public DefaultLiveDataGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        throw new UnsupportedOperationException();
    }
}
