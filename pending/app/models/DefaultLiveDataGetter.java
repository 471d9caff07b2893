package app.models;

import app.functions.Producer;
import app.runtime.FunctionBase;

/**
 * Default live-data producer chosen by the DataWrapper mask. produce always throws.
 */
public final class DefaultLiveDataGetter extends FunctionBase implements Producer {
    public static final DefaultLiveDataGetter INSTANCE = new DefaultLiveDataGetter();

    public DefaultLiveDataGetter() {
        super(0);
    }

    @Override
    public final Object produce() {
        throw new UnsupportedOperationException();
    }
}
