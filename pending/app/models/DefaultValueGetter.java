package app.models;

import app.functions.Producer;
import app.runtime.FunctionBase;

/**
 * Default value producer chosen by the DataWrapper mask. produce always throws.
 */
public final class DefaultValueGetter extends FunctionBase implements Producer {
    public static final DefaultValueGetter INSTANCE = new DefaultValueGetter();

    public DefaultValueGetter() {
        super(0);
    }

    @Override
    public final Object produce() {
        throw new UnsupportedOperationException();
    }
}
