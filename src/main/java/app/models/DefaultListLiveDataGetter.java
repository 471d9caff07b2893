/*
 * The LiveData getter ListWrapper uses when mask bit 4 is set; any call throws
 * UnsupportedOperationException.
 */
package app.models;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultListLiveDataGetter extends Lambda implements Function0 {
    public static final DefaultListLiveDataGetter INSTANCE = new DefaultListLiveDataGetter();

    public DefaultListLiveDataGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        throw new UnsupportedOperationException();
    }
}
