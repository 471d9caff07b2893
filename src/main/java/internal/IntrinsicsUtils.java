/*
 * Static forwarders to Kotlin's Intrinsics helpers. Each one swaps its arguments into the order
 * Intrinsics takes and passes the result or exception straight through.
 */
package internal;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks in the argument order (name first) that their callers use. */
public final class IntrinsicsUtils {
    /**
     * Private, so the class only serves its static helpers.
     */
    private IntrinsicsUtils() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        // Throws when value is null, and names the parameter in the message.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccess(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
