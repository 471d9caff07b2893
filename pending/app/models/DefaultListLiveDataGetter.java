package app.models;

import app.functions.Producer;
import app.runtime.FunctionBase;

/**
 * Default list live-data producer chosen by the ListWrapper mask. produce always throws.
 */
public final class DefaultListLiveDataGetter extends FunctionBase implements Producer {
    public static final DefaultListLiveDataGetter INSTANCE = new DefaultListLiveDataGetter();

    public DefaultListLiveDataGetter() {
        super(0);
    }

    @Override
    public final Object produce() {
        throw new UnsupportedOperationException();
    }
}
