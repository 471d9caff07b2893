package app.network;

import functions.ItemCallback;

import java.util.LinkedHashMap;

import runtime.LambdaBase;

/**
 * Shared factory whose invoke returns a new, empty, insertion-ordered LinkedHashMap on each call.
 */
public final class LinkedMapFactory extends LambdaBase implements ItemCallback {
    public static final LinkedMapFactory INSTANCE = new LinkedMapFactory();

    public LinkedMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap<>();
    }
}
