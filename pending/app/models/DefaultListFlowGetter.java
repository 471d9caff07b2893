package app.models;

import app.functions.Producer;
import app.runtime.FunctionBase;

/**
 * Default list-flow producer chosen by the ListWrapper mask. produce always throws.
 */
public final class DefaultListFlowGetter extends FunctionBase implements Producer {
    public static final DefaultListFlowGetter INSTANCE = new DefaultListFlowGetter();

    public DefaultListFlowGetter() {
        super(0);
    }

    @Override
    public final Object produce() {
        throw new UnsupportedOperationException();
    }
}
