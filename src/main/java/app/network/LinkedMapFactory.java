/*
 * Shared singleton Function0 that returns a new insertion-ordered LinkedHashMap on every call, so
 * no two callers get the same map.
 */
package app.network;

import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Lambda;

public final class LinkedMapFactory extends Lambda implements Function0 {
    public static final LinkedMapFactory INSTANCE = new LinkedMapFactory();

    public LinkedMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap<>();
    }
}
