package app.models;

import app.functions.Producer;
import app.runtime.FunctionBase;

/**
 * Default flow producer chosen by the DataWrapper mask. produce always throws.
 */
public final class DefaultFlowGetter extends FunctionBase implements Producer {
    public static final DefaultFlowGetter INSTANCE = new DefaultFlowGetter();

    public DefaultFlowGetter() {
        super(0);
    }

    @Override
    public final Object produce() {
        throw new UnsupportedOperationException();
    }
}
