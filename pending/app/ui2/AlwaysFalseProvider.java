package app.ui2;

import functions.ItemCallback;

import runtime.LambdaBase;

/**
 * Shared no-argument function whose invoke always returns Boolean.FALSE.
 */
public final class AlwaysFalseProvider extends LambdaBase implements ItemCallback {
    public static final AlwaysFalseProvider INSTANCE = new AlwaysFalseProvider();

    public AlwaysFalseProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
